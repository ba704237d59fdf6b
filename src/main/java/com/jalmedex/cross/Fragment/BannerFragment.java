package com.jalmedex.cross.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalmedex.cross.R;

/**
 * The banner at the top of the main screen (home_container); its picture is set in
 * fragment_banner's banner_image.
 */
public class BannerFragment extends Fragment {

    public BannerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_banner, container, false);
    }
}
