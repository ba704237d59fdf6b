/*
 * Lists the saved programs for one device serial in a SwipeRecyclerView. Tapping a row asks for
 * confirmation and then returns the chosen program's GUID to the host activity, which it finishes.
 * Swiping a row shows a delete button on the left, which removes the program's items and then the
 * program row before reloading the adapter. onCreate restores mSN, and onCreateView binds the
 * views through ButterKnife before setListView builds the adapter for that serial.
 */
package com.jalmedex.cross.Fragment.LoadProgram;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jalmedex.cross.Activity.DeviceDetailActivity;
import com.jalmedex.cross.ConstList;
import com.jalmedex.cross.Fragment.LoadProgram.Adapter.ProgramsForLoadAdapter;
import com.jalmedex.cross.JalmeDexApplication;
import com.jalmedex.cross.R;
import com.jalmedex.cross.functions.database.greenDao.beans.crossconfig.Cross_Program;
import com.jalmedex.cross.functions.database.greenDao.db.Cross_ProgramDao;
import com.jalmedex.cross.functions.database.greenDao.db.DaoSession;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProgramsForLoadFragment extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView; null until then.
     */
    @BindView(R.id.id_gridView)
    SwipeRecyclerView mRecyclerView;

    private ProgramsForLoadAdapter mProgramsForLoadAdapter;

    /**
     * Serial of the device whose programs are listed; handed to the adapter in setListView.
     */
    private String mSN;

    /**
     * Stores the serial in the field and in the arguments bundle, so an instance recreated by the
     * framework can recover it.
     */
    public ProgramsForLoadFragment(String sn)
    {
        mSN = sn;
        Bundle args = new Bundle();
        args.putString("mSN", sn);
        setArguments(args);
    }

    /**
     * The framework recreates fragments through this no-arg constructor; onCreate then reads mSN
     * back from the arguments.
     */
    public ProgramsForLoadFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mSN only when the no-arg constructor was used; a value set by the other
        // constructor is kept.
        if (mSN == null && getArguments() != null) {
            mSN = getArguments().getString("mSN");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_programs_list, null);
        // Binding must come first because setListView uses mRecyclerView.
        BindActivity(view);

        initView(view);



        return view;
    }



    private  void BindActivity(View view) {
        ButterKnife.bind(this, view);
    }


    private void initView(View view) {


        setListView();

    }

 // 装饰器
    private  DefaultItemDecoration mDividerDecoration;


    /**
     * Sets layout, animation, divider, swipe menu and click listeners, then creates the adapter
     * for mSN. Runs from onCreateView, after onCreate has restored mSN.
     */
    public void setListView()
    {
        // 设置布局管理器。
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置Item增加、移除动画。
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // 添加分割线。
        mDividerDecoration = new DefaultItemDecoration(getContext().getResources().getColor(R.color.divider_color));



        // 配置侧滑菜单
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        // 配置Item点击事件。
        mRecyclerView.setOnItemClickListener(mItemClickListener);

        // Setting adapter.
        mProgramsForLoadAdapter = new ProgramsForLoadAdapter(getContext(),this, mSN);
        mRecyclerView .setAdapter(mProgramsForLoadAdapter);

         mRecyclerView.addItemDecoration(mDividerDecoration);

    }


    private void setLister()
    {
        mProgramsForLoadAdapter.setOnItemClickListener(new ProgramsForLoadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                //确认加载弹窗
                final NormalDialog dialog = new NormalDialog(getContext());
                dialog.content(getContext().getString(R.string.i18n_confirm_load_program_content))
                        .title(getContext().getString(R.string.i18n_confirm_title))
                        .btnText(getContext().getString(R.string.i18n_ok), getContext().getString(R.string.i18n_cancel))
                        .show();

                final int position = pos;

                dialog.setOnBtnClickL(
                        new OnBtnClickL() {//left btn click listener
                            @Override
                            public void onBtnClick() {
                                Long pid = mProgramsForLoadAdapter.GetProgramID(position);
                                dialog.dismiss();

                                Intent data = new Intent(getActivity(), DeviceDetailActivity.class);
                                data.putExtra(getString(R.string.app_cross_program_guid), pid);
                                getActivity().setResult(ConstList.RESULT_LoadProgram, data);
                                getActivity().finish();

                            }
                        },
                        new OnBtnClickL() {//right btn click listener
                            @Override
                            public void onBtnClick() {
                                dialog.dismiss();
                            }
                        }
                );

            }

            @Override
            public void onItemLongClick(View v, int pos) {

            }
        });
    }


    // 侧滑菜单创建器。
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // 70dp converted to pixels for the current screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);


            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setImage(R.drawable.remove)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) ;

            // Placed in the left menu, which is why the click handler treats LEFT_DIRECTION as
            // delete.
            leftMenu.addMenuItem(deleteItem); // 在左侧添加一个Item

        }
    };

    // 菜单点击监听。
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // The menu is closed first so the row is not left open while the list reloads.
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            menuBridge.getPosition();

            // 如果是左侧菜单：删除
            if (direction == SwipeRecyclerView.LEFT_DIRECTION) {

                // GUID of the swiped row's program, looked up by adapter position.
                Long cP_GUID = mProgramsForLoadAdapter.GetProgramID(position);
                DaoSession daoSession;
                JalmeDexApplication application = ((JalmeDexApplication) getActivity().getApplication());
                daoSession = application.getDaoSession();

                //查询Program
                QueryBuilder<Cross_Program> cross_ProgramQueryBuilder = daoSession.queryBuilder(Cross_Program.class);


                // unique() expects at most one program with this GUID; greenDAO throws if several
                // match.
                Cross_Program _cross_Program = cross_ProgramQueryBuilder.where
                        (Cross_ProgramDao.Properties.GUID.isNotNull(), Cross_ProgramDao.Properties.GUID.eq(cP_GUID)).unique();
                // Clears the cached item list so the next getter call loads the items now stored.
                _cross_Program.resetCross_program_items();
                _cross_Program.getCross_program_items();

                //先删除ITEM列表
                daoSession.getCross_Program_ItemDao().deleteInTx(_cross_Program.getCross_program_items());
                //删除program表
                daoSession.getCross_ProgramDao().deleteByKey(cP_GUID);


                // Reloads the adapter so the deleted program's row disappears.
                mProgramsForLoadAdapter.ProgramsList_LoadAll();

            }
        }
    };



    /**
     * Tapping a row asks for confirmation. OK puts the program GUID under the
     * app_cross_program_guid key, sets result code RESULT_LoadProgram and closes the activity; No
     * only dismisses the dialog.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {

            //确认加载弹窗
            final NormalDialog dialog = new NormalDialog(getContext());
            dialog.content(getContext().getString(R.string.i18n_confirm_load_program_content))
                    .title(getContext().getString(R.string.i18n_confirm_title))
                    .btnText(getContext().getString(R.string.i18n_ok), getContext().getString(R.string.i18n_No))
                    .show();

            // Copied to a final local so the button callbacks can use the tapped position.
            final int pos = position;

            dialog.setOnBtnClickL(
                    new OnBtnClickL() {//left btn click listener
                        @Override
                        public void onBtnClick() {
                            Long pid = mProgramsForLoadAdapter.GetProgramID(pos);
                            dialog.dismiss();

                            Intent data = new Intent(getActivity(), DeviceDetailActivity.class);
                            data.putExtra(getString(R.string.app_cross_program_guid), pid);
                            // The result goes to whichever activity started this one for a result;
                            // the class named on the Intent plays no part in delivery.
                            getActivity().setResult(ConstList.RESULT_LoadProgram, data);
                            getActivity().finish();

                        }
                    },
                    new OnBtnClickL() {//right btn click listener
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }
            );

        }
    };


}
