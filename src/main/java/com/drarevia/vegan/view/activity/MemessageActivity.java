/*
 * Shows the signed-in user's private messages as one row per conversation partner, with
 * pull-to-refresh, tap to open a chat and long-press to delete a conversation. onCreate binds the
 * views, and iniview takes the user's uid into PosterID and installs the adapter, refresh handler
 * and click listeners. getMessage then loads the list when a uid exists. Each successful load
 * keeps the raw response in allMessages and the one-per-partner rows in shownRows, and the click
 * handlers index shownRows by list position. Deleting sends one request per matching message
 * through gettDeletePrivate and removes the tapped row locally without reloading.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MemessageBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.view.adapter.MeMessageAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MemessageActivity extends BaseActivity {
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    private MeMessageAdapter adapter;
    /**
     * Uid of the signed-in user, set once in iniview; while it is null, loading, refresh and both
     * click handlers do nothing.
     */
    private String PosterID;

    private UserBean user;
    /**
     * Starts as an empty bean and is replaced by the response object on each successful load.
     */
    private MemessageBean allMessages = new MemessageBean();
    /**
     * Replaced as a whole on each successful load, never appended to.
     */
    private List<MemessageBean.PrivatemessagelistEntity> shownRows = new ArrayList<MemessageBean.PrivatemessagelistEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memessage);
        ButterKnife.bind(this);
        iniview();
        // iniview has to run first because it sets PosterID; with no signed-in user nothing is
        // loaded.
        if (PosterID != null) {
            getMessage(PosterID);
        }
    }

    /**
     * Loads asynchronously through MeNetApi. Both the early return and the callback end with
     * refreshComplete, so a pull-to-refresh started by the user is always closed.
     */
    private void getMessage(final String PosterID) {
        // Checked on every load, refreshes included, so a missing session only ends the refresh
        // animation and sends no request.
        if (UserUtil.getUser() == null) {
            if (mPtrFrame != null) {
                mPtrFrame.refreshComplete();
            }
            return;
        }
        showWait();
        MeNetApi.getMessage(PosterID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    List<MemessageBean.PrivatemessagelistEntity> list = new ArrayList<>();
                    MemessageBean bean = (MemessageBean) result;
                    // allMessages keeps the full, unfiltered response, and the delete handler scans
                    // it rather than the filtered rows.
                    allMessages = bean;
                    if (bean.getPrivatemessagelist() != null) {
                        // keep only the first message per conversation partner
                        List<String> DestUidList = new ArrayList<String>();
                        // Example with PosterID A and messages (A→B), (B→A), (A→C): the first adds
                        // partner B, the second falls to its src B which is already listed and is
                        // skipped, and the third adds C, giving rows B then C in order of first
                        // appearance.
                        for (int i = 0; i < bean.getPrivatemessagelist().size(); i++) {
                            MemessageBean.PrivatemessagelistEntity one = bean.getPrivatemessagelist().get(i);
                            String DestUid = one.getDestUid();
                            String SrcUid = one.getSrcUid();

                            // The partner is the dest uid unless it is empty or the user's own;
                            // then the src uid is tried. A message where neither qualifies, such
                            // as one from the user to themselves, gets no row.
                            if (!TextUtils.isEmpty(DestUid) && !DestUid.equals(PosterID)) {
                                if (DestUidList != null && !DestUidList.contains(DestUid)) {
                                    DestUidList.add(DestUid);

                                    // The display name goes into the row's type field, with a
                                    // fixed placeholder when the nickname is null; this changes
                                    // the bean itself, so allMessages holds the same updated
                                    // entries.
                                    if (bean.getPrivatemessagelist().get(i).getDestNickName() == null) {
                                        bean.getPrivatemessagelist().get(i).setType("没有昵称");
                                    } else {
                                        bean.getPrivatemessagelist().get(i).setType(bean.getPrivatemessagelist().get(i).getDestNickName());
                                    }
                                    list.add(bean.getPrivatemessagelist().get(i));
                                }

                            } else if (!TextUtils.isEmpty(SrcUid) && !SrcUid.equals(PosterID)) {
                                if (DestUidList != null && !DestUidList.contains(SrcUid)) {
                                    DestUidList.add(SrcUid);

                                    if (bean.getPrivatemessagelist().get(i).getSrcNickName() == null) {

                                        bean.getPrivatemessagelist().get(i).setType("没有昵称");
                                    } else {
                                        bean.getPrivatemessagelist().get(i).setType(bean.getPrivatemessagelist().get(i).getSrcNickName());
                                    }
                                    list.add(bean.getPrivatemessagelist().get(i));
                                }

                            }
                        }
                        // shownRows must hold exactly the adapter's rows in the same order, because
                        // both click handlers look up entries by list position.
                        shownRows = list;
                        if (adapter != null) {
                            // The adapter receives the same list object that was just assigned to
                            // shownRows.
                            adapter.setItems(list);
                        }
                        allMessages = bean;


                    } else {
                        // A successful reply without a message list clears the visible rows and
                        // shows the empty-list toast.
                        if (adapter != null) {
                            adapter.clearItems();
                        }
                        Toast.makeText(MemessageActivity.this, "目前没有信息", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A failed reply leaves the rows on screen, shownRows and allMessages as they
                    // were and only shows a toast.
                    Toast.makeText(MemessageActivity.this, "目前没有信息", Toast.LENGTH_SHORT).show();
                }
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }


            }
        });
    }

    /**
     * Runs once from onCreate after binding and must come before the first getMessage, because it
     * sets PosterID and creates the adapter that getMessage fills.
     */
    private void iniview() {
        if (text_title != null) {
            text_title.setText("我的消息");
        }
        user = UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }
        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
        adapter = new MeMessageAdapter(this);
        if (lv != null && adapter != null) {
            lv.setAdapter(adapter);
        }

        initPtrFrame();
        if (lv != null) {
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (shownRows != null && PosterID != null) {

                        MemessageBean.PrivatemessagelistEntity one = shownRows.get(position);
                        String DestUid = one.getDestUid();
                        String SrcUid = one.getSrcUid();

                        Intent intent = new Intent(MemessageActivity.this, MechatActivity.class);
                        // Same partner rule as getMessage; the chat screen receives the chosen uid
                        // as the UID extra, and no screen opens if neither uid qualifies.
                        if (!TextUtils.isEmpty(DestUid) && !DestUid.equals(PosterID)) {
                            intent.putExtra("UID", DestUid);
                            startActivity(intent);
                        } else if (!TextUtils.isEmpty(SrcUid) && !SrcUid.equals(PosterID)) {
                            intent.putExtra("UID", SrcUid);
                            startActivity(intent);

                        }
                    }

                }
            });

            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                    // The handler returns true even when no dialog is shown, so a long press never
                    // also fires the tap listener.
                    if (shownRows != null && PosterID != null) {


                        MemessageBean.PrivatemessagelistEntity one = shownRows.get(position);
                        final String DestUid = one.getDestUid();
                        final String SrcUid = one.getSrcUid();
                        AlertDialog.Builder builder = new AlertDialog.Builder(MemessageActivity.this);
                        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (allMessages != null) {
                                    String flagId = null;

                                    // Picks the partner like getMessage, except that it falls back
                                    // to SrcUid whenever DestUid is empty or the user's own,
                                    // without checking SrcUid.
                                    if (!TextUtils.isEmpty(DestUid) && !DestUid.equals(PosterID)) {
                                        flagId = DestUid;
                                    } else {
                                        flagId = SrcUid;
                                    }


                                    // Every message in the full response that involves the partner
                                    // sends its own delete request, with that message's destination
                                    // uid and id. The adapter changes once, on the last pass: the
                                    // tapped row is removed.
                                    for (int i = 0; i < allMessages.getPrivatemessagelist().size(); i++) {
                                        String destUid = allMessages.getPrivatemessagelist().get(i).getDestUid();
                                        String srcUid = allMessages.getPrivatemessagelist().get(i).getSrcUid();
                                        // Example with partner B and messages (A→B, id 1), (B→A,
                                        // id 2), (A→C, id 3): requests go out for id 1 with dest B
                                        // and id 2 with dest A, while the message to C is left
                                        // alone.
                                        if (flagId.equals(destUid) || flagId.equals(srcUid)) {
                                            // Concatenating with an empty string passes the id in
                                            // its string form.
                                            gettDeletePrivate(destUid, "" + allMessages.getPrivatemessagelist().get(i).getId());
                                        }
                                        // When the full list is empty the loop body never runs, so
                                        // no row is removed.
                                        if (i == allMessages.getPrivatemessagelist().size() - 1 && adapter != null) {
                                            adapter.removeItem(position);
                                        }
                                    }

                                }

                            }
                        }).setNegativeButton("取消", null).show();

                        AlertDialog dialog = builder.create();
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        params.width = 200;
                        params.height = 50;
                        dialog.getWindow().setAttributes(params);
                    }

                    return true;
                }

            });
        }
    }

    /**
     * A pull calls getMessage, which itself ends the refresh. The library's default check lets a
     * pull start only while the list cannot scroll further up. The header's last-update time is
     * keyed to this activity.
     */
    private void initPtrFrame() {

        if (mPtrFrame != null) {
            mPtrFrame.setLastUpdateTimeRelateObject(this);
            mPtrFrame.setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    if (PosterID != null) {
                        getMessage(PosterID);
                    }
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            });
        }
    }

    /**
     * Sends a delete request for one message; each call shows the wait indicator and hides it when
     * its own reply arrives.
     */
    private void gettDeletePrivate(String DestUid, String Id) {
        showWait();

        MeNetApi.getDeletePrivate(DestUid, Id, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // Success is silent; on failure only a toast appears, and the row already removed
                // from the adapter is not put back.
                if (!result.isSucc()) {
                    Toast.makeText(MemessageActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields, which is why the loading code checks mPtrFrame for
        // null before ending a refresh.
        ButterKnife.unbind(this);
    }


}
