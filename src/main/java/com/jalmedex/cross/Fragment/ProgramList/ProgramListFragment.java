/*
 * Shows the program of the device with a given serial as a swipeable list, with a header for the
 * program type, a random-mode icon and a program name. The Cross object loads the program.
 * ProgramListAdapter shares that same Cross object and renders its items. In editing mode the list
 * also supports swipe-to-remove and long-press drag reordering, both passed on to the adapter. The
 * header rename action writes the new name into the program's JSON config and saves it. Each
 * notifyDataSetChanged overload reloads the Cross program first, then the adapter, then the
 * header, so every part reads the freshly loaded program.
 */
package com.jalmedex.cross.Fragment.ProgramList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.alnefen.heinsinputdialogs.HeinsInputDialog;
import br.com.alnefen.heinsinputdialogs.interfaces.OnInputStringListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.Fragment.ProgramList.Adapter.ProgramListAdapter;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.cross.Cross;
import com.jalmedex.cross.functions.runningData.Cross_Program_Name;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

public class ProgramListFragment extends Fragment {
    @BindView(R.id.id_gridView)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.img_program_random)
    ImageView img_program_random;
    @BindView(R.id.textView_ProgramName)
    TextView tv_programName;
    @BindView(R.id.img_program_rename)
    ImageView imgProgramReName;
    private ProgramListAdapter mProgramListAdapter;
    private String mSN;
    /**
     * This Cross instance is shared with the adapter built in setListView. Reloading it here
     * changes what the adapter reads.
     */
    Cross mCross;
    private SwipeMenuCreator swipeMenuCreator;

    /**
     * The Cross is built and its program loaded here, before any view exists. The serial is kept
     * in the arguments: with the no-arg constructor the system uses, onCreate builds them.
     */
    public ProgramListFragment(String mSN) {
        this.mSN = mSN;
        mCross = new Cross(mSN);
        LoadData();
        Bundle args = new Bundle();
        args.putString("mSN", mSN);
        setArguments(args);
    }

    /**
     * The system uses this constructor when it recreates the fragment. mSN stays null until
     * onCreate reads it back from the arguments.
     */
    public ProgramListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check stops a second load when the serial constructor has already built the
        // Cross and loaded it.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
            mCross = new Cross(mSN);
            LoadData();
        }
    }

    /**
     * Returns -1 when no program can be read. For example, a null program makes getGUID throw, and
     * that exception is caught here.
     */
    public long GetCurrentGUID() {
        long guid = -1;
        try {
            guid = mCross.getCross_Program().getGUID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return guid;
    }

    /**
     * Returns 0 when the program or its item list cannot be read.
     */
    public int GetCurrentProgramCount() {
        int count = 0;
        try {
            count = mCross.getCross_Program().getCross_program_items().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * In editing mode this loads the program with the application's edit GUID. Otherwise it passes
     * an empty string to LoadProgramBy. Nothing is loaded while mCross is null.
     */
    private void LoadData() {
        if (JalmeDexApplication.IsEditing) {
            if (mCross != null)
                mCross.LoadProgramBy(JalmeDexApplication.EditGUID.toString());
        } else {
            if (mCross != null)
                mCross.LoadProgramBy("");
        }
    }

    /**
     * Call this only after onCreateView, because mProgramListAdapter and the header views are
     * created there. The Cross must be reloaded before the adapter reads from it.
     */
    public void notifyDataSetChanged() {
        LoadData();
        mProgramListAdapter.LoadAllData();
        mProgramListAdapter.notifyDataSetChanged();
        setCommUIView();
    }

    public void notifyDataSetChanged(long guid) {
        // The long GUID is turned into its decimal text by concatenation, so 42 becomes "42".
        mCross.LoadProgramBy("" + guid);
        mProgramListAdapter.LoadAllData("" + guid);
        mProgramListAdapter.notifyDataSetChanged();
        setCommUIView();
    }

    public void notifyDataSetChanged(String guid) {
        // The concatenation turns a null guid into the text "null" rather than throwing.
        mCross.LoadProgramBy("" + guid);
        mProgramListAdapter.LoadAllData("" + guid);
        mProgramListAdapter.notifyDataSetChanged();
        setCommUIView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_list, container, false);
        // Binding has to come before InitView, because setListView and setCommUIView use the bound
        // views.
        BindActivity(view);
        InitView(view);
        return view;
    }

    private void InitView(View view) {
        setListView();
        setCommUIView();
    }

    private void setCommUIView() {
        String programType = getString(R.string.i18n_program_type_default);
        int randomEnable = View.INVISIBLE;//是否有设置乱数,false -> 隐藏INVISIBLE 正常程式不能设乱数
        // When no program is loaded, the header falls back to the default type text, hides the
        // random icon and leaves the name unchanged.
        if (mCross != null && mCross.getCross_Program() != null) {
            // The stored type is used as an index into the enum values, so it must lie within that
            // enum's range. Only Normal maps to the normal-program label; every other value shows
            // the special-program label.
            programType = ConstList.emProgramType.values()[mCross.getCross_Program().getType()] == ConstList.emProgramType.Normal ? getString(R.string.i18n_program_type_normal) : getString(R.string.i18n_program_type_special);//正常程式 ："Normal program" // "Special program"
            // The random icon shows only when random_enable is exactly 2. For example, 1 leaves it
            // invisible.
            randomEnable = mCross.getCross_Program().getRandom_enable() == 2 ? View.VISIBLE : View.INVISIBLE;

            Gson gson = new Gson();
            Cross_Program_Name nameDesc = null;
            // programName_type becomes 1 only for a non-null parse result. A null config or a
            // parse failure leaves the name blank.
            int programName_type = 0;
            try {
                // Gson returns null for a null or empty config string, so that case also leaves
                // programName_type at 0.
                nameDesc = gson.fromJson(mCross.getCross_Program().getConfig_json(), Cross_Program_Name.class);
                if (nameDesc != null) programName_type = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (programName_type) {
                case 0:
                    tv_programName.setText("");
                    break;
                case 1:
                    String programName = nameDesc.getProgramName();
                    tv_programName.setText(programName);
                    break;
            }
        }
        textView.setText(programType);
        img_program_random.setVisibility(randomEnable);
        // A new listener is attached on every refresh and replaces the previous one, so the
        // handler always uses the current mCross.
        imgProgramReName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renaming is ignored outside editing mode, even though the icon stays clickable.
                if (!JalmeDexApplication.IsEditing) return;
                HeinsInputDialog mHeinsInputDialog = new HeinsInputDialog(getContext());
                mHeinsInputDialog.setPositiveButton(new OnInputStringListener() {
                    @Override
                    public boolean onInputString(AlertDialog alertDialog, String input) {
                        // A blank or whitespace-only name is ignored. A name that is accepted is
                        // stored exactly as typed, without trimming.
                        if (!input.trim().isEmpty() && mCross.getCross_Program() != null) {
                            Gson gson = new Gson();
                            // The device's property name is saved next to the program name, and
                            // the whole config JSON is replaced with this object.
                            String devName = mCross.getCross_Property().getName();
                            Cross_Program_Name name = new Cross_Program_Name();
                            name.setNickName(devName);
                            name.setProgramName(input);
                            String nameJson = gson.toJson(name);
                            mCross.getCross_Program().setConfig_json(nameJson);
                            mCross.SaveCurrentProgram();
                            tv_programName.setText(input);
                        }

                        return false;
                    }
                });
                mHeinsInputDialog.setTitle(getString(R.string.i18n_program_name));
                mHeinsInputDialog.setHint(getString(R.string.i18n_program_name_hint));
                mHeinsInputDialog.show();
            }
        });

    }

    private void setListView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives this fragment and the same Cross object, so reloads done through
        // this fragment are visible to it.
        mProgramListAdapter = new ProgramListAdapter(getContext(), this, mCross);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Swipe menus and drag reordering are set up only when the list is built in editing mode.
        // Changing IsEditing later does not add or remove them.
        if (JalmeDexApplication.IsEditing) {
            swipeMenuCreator = new SwipeMenuCreator() {
                @Override
                public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                    // Each side gets one identical remove item, as wide as the dp_70 dimension and
                    // as tall as the row.
                    int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
                    SwipeMenuItem removeMenu = new SwipeMenuItem(getContext())
                            .setImage(R.drawable.remove)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    leftMenu.addMenuItem(removeMenu);

                    removeMenu = new SwipeMenuItem(getContext())
                            .setImage(R.drawable.remove)
                            .setWidth(width)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(removeMenu);
                }
            };
            //侧滑删除
            mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
            mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);
            //拖拽排序
            mRecyclerView.setLongPressDragEnabled(true);
            mRecyclerView.setOnItemMoveListener(mItemMoveListener);
            mRecyclerView.setOnItemStateChangedListener(mStateChangedListener);
        }
        mRecyclerView.setAdapter(mProgramListAdapter);
    }

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu is closed before the item is removed, so it does not stay open over a row
            // that is gone.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int menuPosition = menuBridge.getPosition();
            // Both swipe directions lead to the same removal in the adapter.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                mProgramListAdapter.onItemDissmiss(adapterPosition);
            } else if (direction == SwipeRecyclerView.LEFT_DIRECTION) {
                mProgramListAdapter.onItemDissmiss(adapterPosition);
            }
        }
    };
    private OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            mProgramListAdapter.onItemMove(fromPosition, toPosition);
            // Returning true accepts each step of the drag, so the held row keeps following the
            // finger as the adapter swaps positions.
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            int position = srcHolder.getAdapterPosition();
            mProgramListAdapter.onItemDissmiss(position);
        }
    };
    /**
     * A full rebind happens only on drop, which refreshes every row's position after the moves and
     * removals done during the gesture.
     */
    private OnItemStateChangedListener mStateChangedListener = (viewHolder, actionState) -> {
        if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
            //drag
        } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            //swipe
        } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
            //drop
            mProgramListAdapter.notifyDataSetChanged();
        }
    };

    private void BindActivity(View view) {
        // Fills the @BindView fields from the inflated view. It must run before any of those
        // fields is used.
        ButterKnife.bind(this, view);
    }
}
