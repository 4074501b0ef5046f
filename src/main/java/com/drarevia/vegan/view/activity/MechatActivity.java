/*
 * Shows a private conversation between the signed-in user (PosterID) and the user whose ID comes
 * in the "UID" intent extra. iniview loads the other user's nickname into the title and fetches
 * the messages. getMessage keeps only messages between the two users, blanks repeated dates,
 * reverses the order, and stores the result both in the adapter and in messages, which long-press
 * deletion indexes. Sending runs through onContent, comment and getPutPrivate, and deleting
 * through gettDeletePrivate. Each of these refetches with flag 1 on success, which scrolls the
 * list to its end.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MemessageBean;
import com.drarevia.vegan.model.bean.jsonbean.MeuserBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.view.adapter.MeChatAdapter;

import java.util.ArrayList;
import java.util.List;

public class MechatActivity extends BaseActivity {
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.comment_content)
    EditText comment_content;
    private MeChatAdapter adapter;
    /**
     * Backs the adapter and is replaced by each successful getMessage, so long-press positions
     * line up with it.
     */
    private List<MemessageBean.PrivatemessagelistEntity> messages;
    /**
     * Set when an ENTER key sends the text and cleared by onContent, so repeated ENTER events do
     * not send again before the next tap on the input.
     */
    private boolean publishFlag = false;
    /**
     * Signed-in user's ID, or null when UserUtil has no user; sends and fetches are skipped while
     * it is null.
     */
    private String PosterID;
    private String UID;
    private UserBean user;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechat);
        ButterKnife.bind(this);
        iniview();
        // With isScroll false, this call starts no request; the first fetch is made in iniview.
        pullCommentData(false, 0);
    }

    /**
     * Runs in order: user ID, intent extra, the adapter with long-press deletion, then the
     * nickname and message requests, and last the input manager that the keyboard helpers need.
     */
    private void iniview() {
        messages = new ArrayList<>();
        user = UserUtil.getUser();
        if (user != null) {

            PosterID = user.getUid();
        }
        if (img_more != null) {
            img_more.setVisibility(View.GONE);
        }
        UID = getIntent().getStringExtra("UID");
        if (text_title != null) {
            text_title.setText("");
        }
        messages = new ArrayList<>();
        adapter = new MeChatAdapter(this);
        if (lv != null && adapter != null) {
            lv.setAdapter(adapter);
            // A long press asks for confirmation, then deletes the message at that position
            // through gettDeletePrivate, passing PosterID and the message's ID.
            lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                    // The position indexes messages, so messages must match the adapter's items.
                    final int Id = messages.get(position).getId();
                    AlertDialog.Builder builder = new AlertDialog.Builder(MechatActivity.this);
                    builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    gettDeletePrivate(PosterID, "" + Id);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    AlertDialog dialog = builder.create();
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = 200;
                    params.height = 50;
                    dialog.getWindow().setAttributes(params);
                    //当点long click事件执行完后，是否继续传递该事件，如果为true：不再传递，false：将依次传递到OnItemClick和Click事件
                    return true;
                }
            });
        }
        if (UID != null && !TextUtils.isEmpty(UID)) {
            showWait();
            MeNetApi.getMeUser(UID, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    // When PosterID is set, getMessage also runs and its callback hides the wait
                    // indicator, so this callback hides it only when no message request was made.
                    if (PosterID == null) {
                        hideWait();
                    }
                    if (result.isSucc()) {
                        if (result.getCause() != null) {
                            MeuserBean user = (MeuserBean) result;
                            if (!TextUtils.isEmpty(user.getNickname())) {
                                // Nicknames longer than seven characters are cut to their first
                                // seven characters followed by "...", so a ten-character name
                                // shows seven characters and the dots.
                                if (user.getNickname().length() > 7) {
                                    if (text_title != null) {
                                        text_title.setText(user.getNickname().substring(0, 7) + "...");
                                    }
                                } else {
                                    if (text_title != null) {
                                        text_title.setText(user.getNickname());
                                    }
                                }
                            } else {
                                if (text_title != null) {
                                    text_title.setText("没有昵称");
                                }
                            }
                        }
                    }
                }
            });


            // The message fetch starts right after the nickname request without waiting for it,
            // and the two callbacks run independently.
            if (PosterID != null && UID != null) {
                getMessage(PosterID, UID, 0);
            }
        }
        // The input manager is set last, so showKeyBoard and hideKeyboard do nothing until iniview
        // has reached this point.
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hideKeyboard();
    }

    private InputMethodManager inputManager;

    /**
     * Each tap resets publishFlag, raises the keyboard and installs a new editor-action listener
     * in place of the earlier one. An ENTER key event sends only while publishFlag is false, while
     * the IME done action sends regardless of the flag; both mark the action as handled.
     */
    @OnClick(R.id.comment_content)
    protected void onContent() {
        publishFlag = false;
        showKeyBoard();
        if (comment_content != null) {

            comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if ((event != null && !publishFlag && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                            || actionId == EditorInfo.IME_ACTION_DONE) {
                        publishFlag = true;
                        comment();
                        handled = true;
                    }
                    return handled;
                }
            });
        }
    }

    /**
     * Hides the keyboard and sends the input text, but sends nothing when the text is empty or
     * either user ID is null.
     */
    private void comment() {
        hideKeyboard();
        String content = "";
        if (comment_content != null) {
            content = comment_content.getText().toString();

            if (content.isEmpty() == false && PosterID != null && UID != null) {
                getPutPrivate(PosterID, UID, content, "private");
            }
        }
    }

    /**
     * Fetches only when isScroll is true, messages is non-null and both IDs are set, and passes
     * flag on to getMessage to decide whether to scroll.
     */
    private void pullCommentData(boolean isScroll, int flag) {
        if (messages != null) {
            if (isScroll) {
                if (PosterID != null && UID != null) {
                    getMessage(PosterID, UID, flag);
                }
            }
        }
    }

    /**
     * Sends Content from SrcUid to DestUid with the given Type. On success it clears the input and
     * refetches with flag 1 to scroll to the end; on failure it shows a toast and leaves the text
     * in the input.
     */
    private void getPutPrivate(String SrcUid, final String DestUid, String Content, String Type) {


        showWait();
        MeNetApi.getPutPrivate(SrcUid, DestUid, Content, Type, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(MechatActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                    if (comment_content != null) {
                        comment_content.setText("");
                    }
                    pullCommentData(true, 1);
                } else {
                    Toast.makeText(MechatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Deletes message Id and is called with PosterID as DestUid. On success the list is refetched
     * with flag 1; on failure only a toast appears.
     */
    private void gettDeletePrivate(String DestUid, String Id) {
        showWait();
        MeNetApi.getDeletePrivate(DestUid, Id, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(MechatActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    if (PosterID != null && UID != null) {
                        getMessage(PosterID, UID, 1);
                    }


                } else {
                    Toast.makeText(MechatActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Focuses the input before asking for the soft keyboard, since the keyboard is shown for the
     * focused view; SHOW_IMPLICIT lets the system decline the request.
     */
    public void showKeyBoard() {
        if (comment_content != null && inputManager != null) {
            comment_content.requestFocus();
            inputManager.showSoftInput(comment_content, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Acts on whichever view holds focus, and does nothing without a focused view that has a
     * window token or without the input manager from iniview.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event goes through normal handling first and its result is returned unchanged; the
        // keyboard check only adds behavior on ACTION_DOWN.
        boolean r = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // If the input is unbound, location stays {0, 0}, and a touch would then need a y
            // below -80 to hide the keyboard.
            int[] location = new int[]{0, 0};
            if (comment_content != null) {
                comment_content.getLocationInWindow(location);
            }
            // location[1] is the input's top edge. A touch more than 80 pixels above it hides the
            // keyboard: with the top at 1500 and a touch at 1400, the gap of 100 hides it.
            if (location[1] - ev.getY() > 80) {

                hideKeyboard();
            }
        }
        return r;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Fetches every private message for PosterID and builds the list for the conversation with
     * UID. The wait indicator is hidden on every reply, whether it succeeds or fails.
     */
    private void getMessage(String PosterID, final String UID, final int flag) {
        if (PosterID != null && UID != null) {
            MeNetApi.getMessage(PosterID, new INetApi() {
                @Override
                public void onFinished(JsonBeanBase result) {
                    hideWait();
                    if (result.isSucc()) {
                        MemessageBean messageBean = new MemessageBean();
                        List<MemessageBean.PrivatemessagelistEntity> list = new ArrayList<>();
                        List<MemessageBean.PrivatemessagelistEntity> kept = new ArrayList<>();
                        messageBean = (MemessageBean) result;
                        if (messageBean.getPrivatemessagelist() != null && !messageBean.getPrivatemessagelist().isEmpty()) {
                            // Holds the date part of the last message that kept its timestamp, so
                            // each date is shown once.
                            String time = "";
                            for (int i = 0; i < messageBean.getPrivatemessagelist().size(); i++) {
                                MemessageBean.PrivatemessagelistEntity one = new MemessageBean.PrivatemessagelistEntity();
                                one = messageBean.getPrivatemessagelist().get(i);
                                String DestUid = one.getDestUid();
                                String SrcUid = one.getSrcUid();

                                // Messages missing either ID are skipped, and so are messages
                                // where neither ID equals UID.
                                if (!TextUtils.isEmpty(DestUid) && !TextUtils.isEmpty(SrcUid)) {
                                    //发给对方的消息
                                    if (DestUid.equals(UID)) {
                                        // Type "0" marks a message sent to UID, and the branch
                                        // below sets "1" for a message from UID.
                                        one.setType("0");
                                        // getTime must contain a space, or substring throws; the
                                        // date is the text before that space. If the date matches
                                        // time, the timestamp becomes two spaces: with "X 10:00"
                                        // followed by "X 10:05", the second shows blank and time
                                        // stays "X".
                                        if (!TextUtils.isEmpty(time) && time
                                                .equals(one.getTime().substring(0, one.getTime().indexOf(" ")))) {
                                            if (i != 0) {
                                                one.setTime("  ");
                                            }
                                        } else {
                                            time = one.getTime().substring(0, one.getTime().indexOf(" "));
                                        }
                                        list.add(one);
                                    }
                                    //对方发来的消息
                                    else if (SrcUid.equals(UID)) {
                                        if (!TextUtils.isEmpty(time) && time
                                                .equals(one.getTime().substring(0, one.getTime().indexOf(" ")))) {
                                            if (i != 0) {
                                                one.setTime("  ");
                                            }
                                        } else {
                                            time = one.getTime().substring(0, one.getTime().indexOf(" "));
                                        }
                                        one.setType("1");
                                        list.add(one);

                                    }

                                }

                            }
                            // Reverses the filtered list into kept, so the adapter shows messages
                            // in the opposite order to the server's list, and messages then
                            // matches the adapter.
                            for (int i = list.size() - 1; i >= 0; i--) {
                                kept.add(list.get(i));
                            }
                            messages = kept;
                            if (adapter != null) {
                                adapter.setItems(messages);
                                // Flag 1 scrolls to position getCount, one past the last item,
                                // which is the end of the list; flag 0 leaves the scroll position
                                // as it is.
                                if (lv != null && flag == 1 && adapter.getCount() >= 1) {
                                    lv.smoothScrollToPosition(adapter.getCount());
                                } else if (lv != null && flag == 1 && adapter.getCount() == 0) {
                                    lv.smoothScrollToPosition(adapter.getCount());
                                }
                            }

                        } else {
                            // An empty or missing list clears the shown items and shows a
                            // no-messages toast, while a failed call only shows the toast.
                            if (adapter != null) {
                                adapter.clearItems();
                            }
                            Toast.makeText(MechatActivity.this, "目前没有信息", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MechatActivity.this, "目前没有信息", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
