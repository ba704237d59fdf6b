/*
 * An empty Fragment with no behaviour of its own.
 */
package com.jalmedex.cross.Fragment.ProgramDetailFragment.ProgramDetailFragment;

import androidx.fragment.app.Fragment;

public class ProgramDetailFragment extends Fragment {
}
