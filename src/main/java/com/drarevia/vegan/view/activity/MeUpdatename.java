/*
 * Edits one profile value of the signed-in user. The intent extra "data" names the value
 * (Nickname, Email, Signature or 饮食类型) and also becomes the screen title. Tapping confirm reads
 * and checks the text field, then calls the matching getUpdate* method, which sends one
 * MeNetApi.getMeUpdate request with only that value filled in. Every reply shows a toast and
 * closes the screen.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改昵称、邮箱、签名界面
 */
public class MeUpdatename extends BaseActivity {

    @Bind(R.id.ed_message)
    EditText ed_message;
    @Bind(R.id.txt_ensure)
    TextView txt_ensure;

    /**
     * Last text read from ed_message, refreshed on each confirm tap.
     */
    private String ed_txt="";

    /**
     * Stays empty when the intent has no "data" extra or an empty one; a confirm tap then only
     * shows the empty-input toast.
     */
    private String getData="";
    private UserBean user;
    /**
     * Uid of the current user, sent with every update; null when UserUtil returns no user.
     */
    private String PosterID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_updatename);

        ButterKnife.bind(this);
        iniview();
    }

    private void iniview() {
        Intent intent=getIntent();
        if(!TextUtils.isEmpty(intent.getStringExtra("data")))
        {
            getData=intent.getStringExtra("data");
            if(text_title!=null)
            {
                text_title.setText(getData);
            }
        }
        if(img_more!=null)
        {
            img_more.setVisibility(View.GONE);
        }
        user= UserUtil.getUser();
        if (user != null) {
            PosterID = user.getUid();
        }
    }

    /**
     * 确定修改
     */
    @OnClick(R.id.txt_ensure)
    protected void onEnsure() {
        if(ed_message!=null)
        {
            ed_txt=ed_message.getText().toString();
            // The input and the field selector must both be non-empty; if either is empty the tap
            // ends in the same toast.
            if(!TextUtils.isEmpty(ed_txt)&&!TextUtils.isEmpty(getData))
            {
                // A getData value other than the four handled here matches no branch, so the tap
                // sends nothing and shows nothing.
                if(getData.equals("Nickname"))
                {
                    getUpdateNickname(PosterID,ed_txt);
                }else if(getData.equals("Email"))
                {
                    // Only the email is checked for format; the other values are sent as typed.
                    if(isEmail(ed_txt))
                    {
                        getUpdateEmail(PosterID,ed_txt);
                    }
                    else
                    {
                        Util.toastShort(this,"请输入正确格式的邮箱地址");
                    }
                }else if(getData.equals("Signature"))
                {
                    getUpdateSignature(PosterID,ed_txt);
                }else if(getData.equals("饮食类型"))
                {
                    getUpdateDietType(PosterID,ed_txt);
                }
            }else
            {
                Toast.makeText(this,"输入不能为空",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 修改饮食类型
     * @param PosterID
     * @param DietType
     */
    private void getUpdateDietType(String PosterID,String DietType) {
        showWait();
        // getMeUpdate takes the uid and then ten strings; the diet type goes in the sixth argument
        // and every other string is empty.
        MeNetApi.getMeUpdate(PosterID, "", "", "", "", DietType, "", "", "", "", "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                // Success and failure both end in getBack, so the user leaves this screen either
                // way and must reopen it to retry.
                if (result.isSucc()) {
                    Toast.makeText(MeUpdatename.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeUpdatename.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    /**
     * 修改昵称
     * @param PosterID
     * @param Nickname
     */
    private void getUpdateNickname(String PosterID, String Nickname) {
        showWait();
        // Same request shape as getUpdateDietType, with the nickname in the seventh argument.
        MeNetApi.getMeUpdate(PosterID, "", "", "", "", "", Nickname, "", "", "", "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(MeUpdatename.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeUpdatename.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    /**
     * 修改邮箱
     * @param PosterID
     * @param Email
     */
    private void getUpdateEmail(String PosterID, String Email) {
        showWait();
        // The email goes in the fifth argument, after isEmail has accepted it.
        MeNetApi.getMeUpdate(PosterID,"", "", "", Email, "", "", "", "", "", "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(MeUpdatename.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeUpdatename.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    /**
     * 修改签名
     * @param PosterID
     * @param Signature
     */
    private void getUpdateSignature(String PosterID, String Signature) {
        showWait();
        // The signature is the eleventh and last string argument.
        MeNetApi.getMeUpdate(PosterID,"", "", "", "", "", "", "", "", "", Signature, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(MeUpdatename.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getBack();
                } else {
                    Toast.makeText(MeUpdatename.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                    getBack();
                }
            }
        });
    }

    //验证邮箱地址是否正确
    public boolean isEmail(String email){   
        // Needs letters, digits, '_', '-' or '.' before '@'. After it comes either '[' plus three
        // dot-ended groups of 1-3 digits, or one or more dot-ended labels. The end is 2-4 letters
        // or 1-3 digits, with an optional ']'. A domain ending in a two-letter label passes, a
        // five-letter ending fails, and a domain without a dot fails.
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"; 
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    } 
    /**
     * 返回上一层
     */
    private void getBack() {
        // Closes only this activity; no result is set for the caller.
        finish();
    }


    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed here and routed to getBack, so the superclass never handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
