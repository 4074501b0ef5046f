/*
 * Main screen: a four-tab host for the food, discover, pedia and me fragments, plus startup work
 * and event handling. onCreate starts location updates, builds the tabs, stores a shopping cart id
 * on the current user, checks for a forced upgrade, registers the push alias, and subscribes to
 * EventBus last. Badge events show or hide an unread badge on the Me tab, which appears only when
 * that tab is not current, and re-publish the badge counts. A logout event returns to the login
 * screen. The push alias is set through mHandler, and mAliasCallback posts to it again after a
 * timeout.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventBadge;
import com.drarevia.vegan.event.EventClearBadge;
import com.drarevia.vegan.event.EventLogout;
import com.drarevia.vegan.event.EventMsgBadge;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RecipeShopcarBean;
import com.drarevia.vegan.model.bean.jsonbean.VersionCheckJsonBean;
import com.drarevia.vegan.util.PreferencesSave;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.fragment.DiscoverFragment;
import com.drarevia.vegan.view.fragment.FoodFragment;
import com.drarevia.vegan.view.fragment.MeFragment;
import com.drarevia.vegan.view.fragment.PediaFragment;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class MainActivity extends BaseActivity {

    private static final String TAG = "JPush_alias";

    /**
     * Position of MeFragment in fragmentArray, mImageViewArray and mTextviewRes. The three arrays
     * are parallel and must keep the same order.
     */
    private final int ME_INDEX = 3;
    private final static int MSG_SET_ALIAS = 1001;
    private final static int MSG_SET_TAGS = 1002;

    /**
     * Badge view of the Me tab, captured in getTabItemView; it stays null until initView has built
     * the tabs.
     */
    TextView myBadge;

    private LayoutInflater layoutInflater;

    private FragmentTabHost mTabHost;
    private Class fragmentArray[] = {FoodFragment.class, DiscoverFragment.class, PediaFragment.class, MeFragment.class};
    //图标
    private int mImageViewArray[] = {R.drawable.tab_item_food, R.drawable.tab_item_discover,R.drawable.tab_item_pedia,R.drawable.tab_item_me};

    //Tab选项卡的文字
    private int mTextviewRes[] = {R.string.tab_food, R.string.tab_dicover, R.string.tab_pedia, R.string.tab_me};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BdLocationHelper.getInstance().start();
        initView();
        initShopcar();
        versionCheck();
        setJPushAlias();
        // Registering last means event handlers only run after initView has set up mTabHost and
        // myBadge.
        EventBus.getDefault().register(this);
    }

    private void initShopcar(){
        // A fixed city argument is sent. On success the response is cast to RecipeShopcarBean and
        // its cart UUID is stored on the user; failures are ignored.
        RecipeNetApi.RecipeAddshopcar("成都", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if(result.isSucc()){
                    RecipeShopcarBean recipeShopcarBean = (RecipeShopcarBean) result;
                    UserUtil.getUser().setShoppingCartUUID(recipeShopcarBean.getShoppingCartUUID());

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onEvent(EventLogout event){
        // The stored login name is cleared before switching to LoginActivity, and finishing
        // removes the main screen from the back stack.
        PreferencesSave.setLoginName("");
        Util.go2Activity(this, LoginActivity.class);
        overridePendingTransition(R.anim.scale_in, R.anim.alpha_out);
        finish();
    }



    private void initView() {
        layoutInflater = LayoutInflater.from(this);
        //实例化TabHost对象，得到TabHost
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must precede addTab; fragments are placed in the R.id.realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.getTabWidget().setDividerDrawable(R.color.transparent);
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            //为每一个Tab按钮设置图标、文字和内容
            View view = getTabItemView(i);
            // Each tab's tag is its localized label, so tab ids depend on the string resources and
            // onTabChanged compares against the Me label, not an index.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(getResources().getString(mTextviewRes[i])).setIndicator(view);
            //将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, fragmentArray[i], null);
        }
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Switching to the Me tab hides its badge.
                if(tabId.equals(getResources().getString(mTextviewRes[ME_INDEX]))){
                    hideBadge();
                }
            }
        });
    }

    private void hideBadge(){
        if( myBadge != null){
            myBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);

        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(getResources().getString(mTextviewRes[index]));

        // Every tab's badge starts invisible, and only the Me tab's badge view is kept: index 3
        // sets myBadge, indexes 0 to 2 do not.
        TextView for_badge = (TextView) view.findViewById(R.id.for_badge);
        for_badge.setVisibility(View.INVISIBLE);
        if(index==ME_INDEX){
            myBadge = for_badge;

        }
        return view;
    }

    public  void onEventMainThread(EventBadge event){
        // The badge is shown only while another tab is current; on the Me tab nothing changes
        // visually, but the event is still forwarded below.
        if( mTabHost.getCurrentTab() != ME_INDEX && myBadge != null){
            myBadge.setVisibility(View.VISIBLE);
        }

        EventMsgBadge eventMsgBadge = new EventMsgBadge();
        eventMsgBadge.setType(event.getType());
        eventMsgBadge.setCount(event.getCount());
        // Posted sticky, so a subscriber that registers later still receives the latest type and
        // count.
        EventBus.getDefault().postSticky(eventMsgBadge);
    }

    public void onEventMainThread(EventClearBadge event) {
        if (myBadge != null) {
            myBadge.setVisibility(View.INVISIBLE);
        }
    }

    private void versionCheck(){
        // The app version string is fixed here. Only a successful response whose forceupgrade
        // field equals the string "true" triggers the dialog.
        CommonNetApi.versionCheck("1.0.0", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if(result.isSucc()){
                    VersionCheckJsonBean versionCheckJsonBean = (VersionCheckJsonBean) result;
                    if(versionCheckJsonBean.getForceupgrade()!=null&&versionCheckJsonBean.getForceupgrade().equals("true")){
                        // The dialog cannot be cancelled, and its callback exits the process
                        // whichever button was pressed because isOK is not checked.
                        Util.showInfoDlgCancelNot(MainActivity.this,"\u85d5\u4e01\u7248\u672c\u5df2\u66f4\u65b0\uff0c\u8bf7\u5347\u7ea7\u540e\u518d\u4f7f\u7528\uff01\u7ed9\u60a8\u5e26\u6765\u4e0d\u4fbf\u656c\u8bf7\u8c05\u89e3\uff01",new Util.diagCallback() {
                            @Override
                            public void onCallback(boolean isOK) {
                                System.exit(0);
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * Declared before mHandler, but it only reads mHandler when gotResult runs, by which time both
     * fields are initialized.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Only code 6002 is handled; success and every other code fall to default and end the
            // attempt. The retry message carries the same alias, so repeated timeouts retry once a
            // minute while the device stays connected.
            switch (code) {
                case 6002: // timeout; retry after 60s if the network is up
                    if (Util.isConnected(getApplicationContext())) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(
                                MSG_SET_ALIAS, alias), 1000 * 60);
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Created with no Looper argument, so it is tied to the thread that constructs the activity,
     * and the JPush setAlias calls run on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAlias(getApplicationContext(),
                            (String) msg.obj, mAliasCallback);
                    break;
            }
        }

    };

    public void setJPushAlias() {

        // The push token doubles as the JPush alias. It is applied through mHandler right away and
        // also sent to the server, whose result is not acted on.
        final String alias = Util.getPushTocken();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        CommonNetApi.updatePushToken( alias, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if( result.isSucc() ){

                }
            }
        });
    }
}
