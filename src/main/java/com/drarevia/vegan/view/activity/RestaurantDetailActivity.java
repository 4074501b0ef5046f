/*
 * Shows one restaurant, taken from GlobalCache, as a list. The list header holds an auto-scrolling
 * image pager, the address, title, rating stars and a phone button, and the rows are the
 * restaurant's top-level comments fetched from the server. onCreate reads the cached restaurant,
 * builds the shared click listener and the action-sheet listener, and only then builds the views,
 * because the header views receive that listener. pullData reloads the comments after a deletion
 * and whenever an EventUpdaterestaurantcomment arrives on the EventBus. A "more" sheet leads to
 * favorite, share or report, and report opens a second sheet of reasons that are sent to the
 * server.
 */
package com.drarevia.vegan.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.CommonNetApi;
import com.drarevia.vegan.controller.netapi.DiscoveryNetApi;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.RecipeNetApi;
import com.drarevia.vegan.event.EventUpdaterestaurantcomment;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.bean.ActivityTopicBean;
import com.drarevia.vegan.model.bean.RestaurantBean;
import com.drarevia.vegan.model.bean.RestaurantCommentBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.RestaurantCommentJsonBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.adapter.ImagePagerAdapter;
import com.drarevia.vegan.view.adapter.RestaurantCommentAdapter;
import com.drarevia.vegan.view.custom.MyAutoScrollViewPager;
import com.drarevia.vegan.view.fragment.ImageFragment;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RestaurantDetailActivity extends BaseActivity
{
    public static final String INPUT_PARAM1 = "INPUT_PARAM1";

    //restaurant detail info, passed in through GlobalCache
    RestaurantBean restaurantBean;

    //bound views of the activity
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.img_comment)
    ImageView img_comment;
    @Bind(R.id.rl)
    RelativeLayout rl;

    /**
     * Number of large images in the pager. initImagePage sets it, and updatePageIndicator uses it
     * to wrap and show the page number. It stays 0 when the restaurant has no large images.
     */
    int imgCount = 0;

    //fields for detail info
    LinearLayout layoutStar;
    TextView textpageindicator;
    MyAutoScrollViewPager viewpager; // image page, filled with the large image list

    //comment listview
    RestaurantCommentAdapter adapter;

    View.OnClickListener listener; // common listener of many buttons of view

    //share, favorite, report popup window
    ActionSheet.Builder abMore;
    /**
     * One listener serves both action sheets; it tells them apart by comparing the sheet it
     * receives with actionSheetMore and actionSheetReport.
     */
    ActionSheet.ActionSheetListener actionSheetListener;
    ActionSheet actionSheetMore;
    ActionSheet.Builder abReport;
    ActionSheet actionSheetReport;
    /**
     * Order matters: the report sheet's button index is used directly as an index into this array,
     * so titles and reasons must stay aligned.
     */
    String[] reportContent ={
            "内容不当",
            "虚假信息",
            "盗用侵权"};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // Registering lets onEvent receive comment-update events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        // restaurantBean must be read before any view uses it, and listener must exist before
        // initView passes it to the header views in initListView.
        inputParamProcess();
        initClickListner();
        initActionSheetListner();
        initView();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the cached restaurant so it does not outlive this screen.
        GlobalCache.setRestaurantForShow(null);
        EventBus.getDefault().unregister(this);
    }

    private void inputParamProcess()
    {
        // The restaurant arrives through GlobalCache, not the intent; if none is cached, a dialog
        // is shown and initView then builds nothing.
        restaurantBean = GlobalCache.getRestaurantForShow();
        if(restaurantBean == null)
        {
            Util.showInfoDlg(RestaurantDetailActivity.this, "传入的数据为空");
        }
    }

    private void initView()
    {
        if(restaurantBean != null)
        {
            setTitle("餐馆详情");
            initListView();
            // The comment button and container are made visible only when a restaurant is present.
            img_comment.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
        }
    }

    private void initListView()
    {
        adapter = new RestaurantCommentAdapter(this);

        // Inflated with a null parent because the ListView becomes its owner once it is added as a
        // header.
        View header = getLayoutInflater().inflate(R.layout.listheader_restaurant_detail, null); //中间控件部分
        textpageindicator = (TextView) header.findViewById(R.id.text_page_indicator);
        viewpager = (MyAutoScrollViewPager) header.findViewById(R.id.view_pager);
        ImageView imgphone = (ImageView)header.findViewById(R.id.img_phone);
        TextView textaddr = (TextView)header.findViewById(R.id.text_addr);
        TextView textTag = (TextView)header.findViewById(R.id.text_tag);
        TextView textrating = (TextView)header.findViewById(R.id.text_rating);
        TextView texttitle = (TextView)header.findViewById(R.id.text_title);
        SimpleDraweeView imgContent = (SimpleDraweeView)header.findViewById(R.id.img_content);
        layoutStar= (LinearLayout)header.findViewById(R.id.layout_star);

        // listener is already built by initClickListner at this point and routes clicks by view
        // id.
        textaddr.setOnClickListener(listener);
        imgphone.setOnClickListener(listener);

        // Must come after viewpager and textpageindicator are looked up above, since initImagePage
        // configures both.
        initImagePage(); //构建ImageFragment，绑定给viewpager
        list.addHeaderView(header);

        if(restaurantBean!=null)
        {
            String strHolder = restaurantBean.getAddress();
            if( !TextUtils.isEmpty(strHolder))
            {
                textaddr.setText(strHolder);
                textaddr.setPaintFlags(textaddr.getPaintFlags() |Paint.UNDERLINE_TEXT_FLAG);
            }

            strHolder = restaurantBean.getTitle();
            if( !TextUtils.isEmpty(strHolder))
            {
                texttitle.setText(strHolder);
            }


            // The server score is halved to a five-point scale. For example, a score of 7 gives
            // 3.5, which is shown as "3.5", and the int cast lights 3 stars.
            float score = (float)restaurantBean.getScore()/2;
            textrating.setText( new DecimalFormat( "0.0").format( score));
            updateRating((int)score);

            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    if(position < 1) //the header is not a comment
                        return;

                    RestaurantCommentBean baseinfo = adapter.getItem(position - 1);//list has header

                    // Copies the comment into an ActivityTopicBean for the single-comment screen.
                    // Some slots hold other values: the post ID goes into the top flag and the
                    // parent post UUID into the last reply time.
                    ActivityTopicBean item = new ActivityTopicBean();
                    item.setPraiseTimes(baseinfo.getPraiseTimes());
                    item.setReplyTimes(baseinfo.getReplyTimes());
                    item.setPosterAvatar(baseinfo.getPosterAvatar());
                    item.setPosterNickname(baseinfo.getReplyerNickname());
                    item.setCreateTime(baseinfo.getCreateTime());
                    item.setContent(baseinfo.getContent());
                    item.setTitle(baseinfo.getTitle());

                    ArrayList<String> imgs = baseinfo.getImagelist();
                    item.setImagelist(imgs);
                    // This local imgCount is separate from the field, so the header's page
                    // indicator is unaffected.
                    int imgCount = imgs.size();
                    item.setImageCount(imgCount);
                    imgs = baseinfo.getLargeimagelist();
                    item.setLargeimagelist(imgs);

                    item.setPostUUID(baseinfo.getReplyUUID());
                    item.setViewTimes(baseinfo.getViewTimes());
                    item.setTopFlag(baseinfo.getPostID());
                    item.setLastReplyTime(baseinfo.getFatherPostUUID());

                    // The item is handed over through GlobalCache before the single-comment screen
                    // is started.
                    GlobalCache.setActivityTopicBeanForShow(item);
                    Util.go2Activity(RestaurantDetailActivity.this, ResturantCommentoneActivity.class);
                }
            });
            list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
            {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // A long press on the header (position 0) does nothing, but it still returns
                    // true, consuming the event so no item click follows.
                    if(position>=1)
                    {
                        final RestaurantCommentBean baseinfo = adapter.getItem(position - 1);
                        AlertDialog.Builder builder = new AlertDialog.Builder(RestaurantDetailActivity.this);
                        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // On confirmation the comment is deleted by its reply UUID, and
                                // deleteComment reloads the list if the server reports success.
                                deleteComment(baseinfo.getReplyUUID());
                            }
                        }).setNegativeButton("取消",null).show();

                        AlertDialog dialog=builder.create();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width=200;
                        params.height=50;
                        dialog.getWindow().setAttributes(params);
                    }
                    return true;
                }
            });

            // First load of comments, made once the adapter and both item listeners are in place.
            pullData();
        }
    }

    private void deleteComment(String commentUUID)
    {
        // The wait indicator is hidden in the callback whatever the result.
        showWait();
        RecipeNetApi.deleteCommentReply(commentUUID, new INetApi()
        {
            @Override
            public void onFinished(JsonBeanBase result)
            {
                hideWait();
                if( result.isSucc())
                {
                    pullData();
                }
                else
                    Util.showInfoDlg(RestaurantDetailActivity.this, "删除失败");
            }
        });
    }
    private void updateRating(int score)
    {
        // Child i is activated when i < score. With a score of 3, children 0 to 2 are activated
        // and any later ones are not.
        for(int i = 0; i < layoutStar.getChildCount();i++)
        {
            if(i<score)
                layoutStar.getChildAt(i).setActivated(true);
            else
                layoutStar.getChildAt(i).setActivated(false);
        }
    }


    /*
    * restaurantComment list pull new comment data from server
     */
    private void pullData()
    {
        showWait();
        // Without a restaurant post UUID there is nothing to query, so no request is made.
        if(restaurantBean == null ||TextUtils.isEmpty( restaurantBean.getPostUUID()))
            return;

        DiscoveryNetApi.getRestaurantComment(restaurantBean.getPostUUID(), new INetApi()
        {
            @Override
            public void onFinished(JsonBeanBase result)
            {
                hideWait();
                if (result.isSucc())
                {
                    RestaurantCommentJsonBean json = (RestaurantCommentJsonBean) result;
                    List<RestaurantCommentBean> tmpList = new ArrayList<RestaurantCommentBean>();

                    // The adapter is cleared only when a reply list came back, so a response
                    // without one leaves the previous comments on screen.
                    if ((json.getCause() != null)&&(json.getReplylist() != null))
                    {
                        adapter.clearItems();
                        for (int i = 0; i < json.getReplylist().size(); i++)
                        {
                            RestaurantCommentBean entity = json.getList().get(i);
                            // Only entries with a positive score and a parent reply ID of 0 are
                            // kept; replies to other comments and unscored entries are dropped.
                            if(entity.getScore()>0&&entity.getFatherReplyID()==0) //no sub reply
                                tmpList.add(entity);
                        }

                        adapter.setItems(tmpList);
                    }
                }
            }
        });
    }
    /*
     * initialize the common listener of the view
     */
    private void initClickListner()
    {
        listener = new View.OnClickListener() // common listener of many buttons of view
        {
            @Override
            public void onClick(View v)
            {
                // text_addr opens the map and img_phone offers a call; any other id is ignored.
                switch (v.getId())
                {
                    case R.id.text_addr:
                        showAddrMapInfo();
                        break;
                    case R.id.img_phone:
                        callPhone();
                        break;
                    default:
                        break;
                }
            }
        };
    }
    /**
     * open map page of the restaurant location
     */
    private void showAddrMapInfo()
    {
        if(restaurantBean != null )
        {
            // MapActivity receives the restaurant's coordinates in the DEST_LAT and DEST_LON
            // extras.
            Intent intent = new Intent(RestaurantDetailActivity.this, MapActivity.class);
            intent.putExtra("DEST_LAT",restaurantBean.getLatitude());
            intent.putExtra("DEST_LON",restaurantBean.getLongitude());
            startActivity(intent);
        }
    }
    //******************************************************************
    // init upper image part on the list which include the image page
    // filled in adapter
    private void initImagePage()
    {
        // With no large images the pager gets no adapter, imgCount stays 0 and the indicator text
        // is left unset.
        if(restaurantBean != null && restaurantBean.getLargeimagelist() != null
           && restaurantBean.getLargeimagelist().size()!= 0)
        {
            ArrayList<String> imageList = restaurantBean.getLargeimagelist();
            imgCount = imageList.size();

            ArrayList<ImageFragment> fragmentList = new ArrayList<ImageFragment>();
            for (String strItem : imageList)
            {
                ImageFragment item = new ImageFragment();
                Bundle args = new Bundle();
                // Each fragment receives its image URL under the imgUrl argument key.
                args.putString("imgUrl", strItem);
                item.setArguments(args);

                fragmentList.add(item);
            }

            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(),fragmentList);
            // The page-change listener keeps the indicator in step with both swipes and
            // auto-scroll.
            viewpager.addOnPageChangeListener(new MyOnPageChangeListener());  //更新页号指示器
            viewpager.setAdapter(pagerAdapter);
            viewpager.setInterval(3000);
            viewpager.startAutoScroll();

            // Sets the initial "1/N" text, because the listener fires only when the page changes.
            updatePageIndicator(0);
            viewpager.setCustomClick(new MyAutoScrollViewPager.Click()
            {
                @Override
                public void onClick()
                {
                    onViewPageTab();
                }
            });
        }
    }

    private void updatePageIndicator(int position)
    {
        // The modulo wraps positions beyond the image count. For example, with 4 images, position
        // 5 gives 5 % 4 + 1 = 2 and shows "2/4".
        textpageindicator.setText((position % imgCount + 1) + "/" + imgCount);
    }

    private void onViewPageTab()
    {
        if(restaurantBean != null && restaurantBean.getLargeimagelist() != null
                && restaurantBean.getLargeimagelist().size() != 0)
        {
            // The gallery opens on the image currently shown in the pager.
            Intent intent = GalleryActivity.newIntent(RestaurantDetailActivity.this, restaurantBean.getLargeimagelist(),
                    viewpager.getCurrentItem());
            startActivity(intent);
        }
    }

    /**
     * Only onPageSelected is used; the other two callbacks are required by the interface and left
     * empty.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            updatePageIndicator(position);
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    }
    private void callPhone()
    {
        // Nothing happens when the restaurant has no phone number.
        if(restaurantBean != null && !TextUtils.isEmpty( restaurantBean.getPhone()))
        {
            final String phone = restaurantBean.getPhone();
            Util.showInfoDlgChoice(RestaurantDetailActivity.this, "打电话", phone, new Util.diagCallback()
            {
                @Override
                public void onCallback(boolean isOk)
                {
                    if (isOk)
                    {
                        // ACTION_CALL dials directly, so the call starts only if CALL_PHONE is
                        // already granted; otherwise the confirmed choice does nothing.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        if (ActivityCompat.checkSelfPermission(RestaurantDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                        {
                            startActivity(intent); //通话
                        }
                    }
                }
            });
        }
    }
/*
    Button binding
 */
    //bind the ActionSheet listener
    private void initActionSheetListner()
    {
        setTheme(R.style.ActionSheetStyleiOS7);

        actionSheetListener = new ActionSheet.ActionSheetListener()
        {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel)
            {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index)
            {
                // Without a restaurant, presses on either sheet are ignored.
                if(restaurantBean != null )
                {
                    if(actionSheetMore==actionSheet)
                    {
                        // The indexes follow the button order given in onMore: 0 favorite, 1
                        // share, 2 report.
                        switch (index)
                        {
                            case 0:
                                favorit();
                                break;
                            case 1:
                                share();
                                break;
                            case 2:
                                report();
                                break;
                            default:
                                break;
                        }
                    }
                    else if(actionSheetReport==actionSheet)
                    {
                        // The report sheet lists reportContent in order, so the index picks the
                        // matching reason text.
                        String content = reportContent[index];
                        report2Server(content);
                    }
                }
            }
        };
    }

    /**
     * Reached through the click handler the view binder puts on img_more, which debounces repeated
     * taps.
     */
    @OnClick(R.id.img_more)
    protected void onMore()
    {
        // The builder is created once and reused. Each show returns a new sheet, which is stored
        // so the listener can recognize it.
        if(abMore == null)
        {
            abMore = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("收藏", "分享", "举报")
                    .setCancelableOnTouchOutside(true)
                    .setListener(actionSheetListener);
        }

        actionSheetMore=abMore.show();
    }

    @OnClick(R.id.img_comment)
    protected void onComment()
    {
        // The comment screen receives the post UUID and the first thumbnail, or a single space
        // when the image count is 0.
        Intent intent = new Intent(this, ResturantcommentActivity.class);

        intent.putExtra("PostUUID", restaurantBean.getPostUUID());
        if (restaurantBean.getImageCount() > 0)
        {
            ArrayList<String> imgs = restaurantBean.getImagelist();
            intent.putExtra("Image", imgs.get(0));
        }
        else
            intent.putExtra("Image", " ");

        startActivity(intent);
    }

    private void favorit()
    {
        if(restaurantBean !=null)
        {
            showWait();
            // The outcome is shown as a short toast whether the request succeeds or fails.
            CommonNetApi.favorit("lotusmap", restaurantBean.getPostUUID(), new INetApi()
            {
                @Override
                public void onFinished(JsonBeanBase result)
                {
                    hideWait();
                    String mes;

                    if( result.isSucc())
                        mes="收藏成功";
                    else
                        mes="收藏失败";

                    Util.toastShort(RestaurantDetailActivity.this, mes);
                }
            });
        }
    }
    private void share()
    {
        if(restaurantBean !=null)
        {
            // Sharing needs a title and at least one thumbnail, since the first image is sent as
            // the share picture.
            if(TextUtils.isEmpty(restaurantBean.getTitle()) ||
              restaurantBean.getImagelist() == null ||
              restaurantBean.getImagelist().size() == 0)
            {
                Util.showInfoDlg(this, "信息不全");
                return;
            }

            // The post UUID is appended as a query parameter, and the full link is passed under
            // the PostUUID extra key.
            String shareUrl = "http://www.share-host.example/app/webapp/lotusmappost.html?PostUUID="
                    + restaurantBean.getPostUUID();

            Intent intent = new Intent(RestaurantDetailActivity.this, ShareActivity.class);
            intent.putExtra("PostUUID", shareUrl);
            intent.putExtra("title", restaurantBean.getTitle());
            intent.putExtra("mycontent", restaurantBean.getContent());
            intent.putExtra("imgurl", restaurantBean.getImagelist().get(0));
            startActivity(intent);
        }
    }
    private void report()
    {
        // Built lazily and reused like abMore, with the three reasons from reportContent as its
        // buttons.
        if(abReport==null)
        {
            abReport = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles(reportContent[0], reportContent[1], reportContent[2])
                    .setCancelableOnTouchOutside(true)
                    .setListener(actionSheetListener);
        }

        actionSheetReport=abReport.show();
    }
    private void report2Server(String content)
    {
        showWait();
        // Sends the chosen reason text with the restaurant's post UUID; a toast reports the
        // outcome.
        CommonNetApi.report("lotustopic", restaurantBean.getPostUUID(), content, new INetApi()
        {
            @Override
            public void onFinished(JsonBeanBase result)
            {
                hideWait();
                String mes;

                if( result.isSucc())
                    mes="举报成功";
                else
                    mes="举报失败";

                Util.toastShort(RestaurantDetailActivity.this, mes);
            }
        });
    }

    /**
     * reload the comments when a restaurant comment update event arrives
     */
    public void onEvent(EventUpdaterestaurantcomment event)
    {
        // Events arrive only while registered, from onCreate until onDestroy unregisters.
        pullData();
    }
}
