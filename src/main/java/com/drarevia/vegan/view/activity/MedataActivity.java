/*
 * Shows and edits the signed-in user's profile. onCreate binds the views, iniview reads the cached
 * user and stores its uid in PosterID, and getMedata fetches the profile, builds parallel label
 * and value lists and shows them in a two-column list whose row positions open editor activities.
 * Each editor is started for a result with a request code from 100 to 600, and onActivityResult
 * refetches the profile when it returns, except the city picker, whose chosen city is first sent
 * to the server. Avatar changes go gallery or camera, then crop, then upload, and goBack posts the
 * latest avatar URL and nickname on the EventBus.
 */
package com.drarevia.vegan.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.event.EventMeHeaderImg;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MeuserBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.TimeUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedataActivity extends BaseActivity {
    /**
     * Cached user from UserUtil; getMedata overwrites its avatar URL whenever the server returns a
     * non-empty one.
     */
    private UserBean user;
    private List<String> nameList;
    private List<String> contentList;
    @Bind(R.id.img_more)
    ImageView img_more;
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.rl_header)
    RelativeLayout rl_header;
    @Bind(R.id.img_header)
    SimpleDraweeView img_header;
    /**
     * Target folder for setPicToView, which writes head.jpg inside it.
     */
    private static String path = "/sdcard/myHead/";
    /**
     * User id read in iniview and passed to every fetch and update request.
     */
    private String PosterID;
    /**
     * Raw underscore-separated interest codes from the last fetch, handed unchanged to the hobby
     * editor.
     */
    private String hobbyStr;
    /**
     * onActivityResult matches these request codes as literal numbers 100 to 600, so changing a
     * value here also means changing its case there.
     */
    private static int NICKNAME = 100;
    private static int TYPE = 200;
    private static int GEN = 300;
    private static int CITY = 400;
    private static int BIRTHDAY = 500;
    private static int HOBBY = 600;
    private Bitmap head;
    private String nickNameOne;
    /**
     * Starts empty, so goBack posts an empty URL if no fetch has returned an avatar; nickNameOne
     * stays null until a non-empty nickname arrives.
     */
    private String hearImgUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medata);
        ButterKnife.bind(this);
        // iniview must run after ButterKnife.bind because it touches img_more and img_header, and
        // before getMedata because it sets PosterID.
        iniview();
        getMedata(PosterID);
    }
    private void getMedata(String posterID) {
        showWait();
        // The spinner is hidden on every reply; only a successful reply rebuilds the list, so a
        // failed fetch leaves the rows unchanged.
        MeNetApi.getMeUser(PosterID, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if(result.isSucc()){
                    final MeuserBean bean = (MeuserBean)result;
                    // Fresh lists on each call keep refetches after an edit from appending a
                    // second copy of every row.
                    nameList = new ArrayList<String>();
                    contentList = new ArrayList<String>();
                    // Each label is followed by exactly one value, so index i of both lists forms
                    // one row; nine rows result, and the click positions below depend on this
                    // order.
                    nameList.add("昵称");
                    if (!TextUtils.isEmpty(bean.getHeadimageurl())) {
                        FrescoUtils.showImage(img_header,bean.getHeadimageurl());
                        user.setHeadimageurl(bean.getHeadimageurl());
                        hearImgUrl = bean.getHeadimageurl();
                    }
                    if (!TextUtils.isEmpty(bean.getNickname())){
                        // A 12-character nickname shows as its first 9 characters plus "...",
                        // while nickNameOne keeps the full text for the event posted on back.
                        if (bean.getNickname().length()>9){
                            contentList.add(bean.getNickname().substring(0, 9) + "...");
                        }else{
                            contentList.add(bean.getNickname());
                        }
                        nickNameOne = bean.getNickname();
                    }else {
                        contentList.add("没有昵称");
                    }
                    nameList.add("生日");
                    if (!TextUtils.isEmpty(bean.getBirthday())) {
                        contentList.add(bean.getBirthday());
                    } else {
                        contentList.add("0000-00-00");
                    }
                    nameList.add("性别");
                    // Any gender other than "female", including an empty one, is shown as male.
                    if (!TextUtils.isEmpty(bean.getGender()) && "female".equals(bean.getGender())) {
                        contentList.add("女");
                    } else {
                        contentList.add("男");
                    }
                    nameList.add("食性");
                    // A known code is shown as the code followed by its label, e.g. "vegan"
                    // becomes "vegan纯素食主义者"; the size check then catches any other code such as
                    // "raw", which is shown as-is so the two lists stay aligned.
                    if (bean.getDietType() != null && bean.getDietType().length() >= 1) {
                        if (bean.getDietType().equals("vegan")) {
                            contentList.add(bean.getDietType() + "纯素食主义者");
                        }
                        if (bean.getDietType().equals("vegetarian")) {
                            contentList.add(bean.getDietType() + "素食主义");
                        }
                        if (bean.getDietType().equals("ovo-lacto")) {
                            contentList.add(bean.getDietType() + "蛋奶素食者");
                        }
                        if (bean.getDietType().equals("omnivore")) {
                            contentList.add(bean.getDietType() + "杂食主义");
                        }
                        if (contentList.size() < nameList.size()) {
                            contentList.add(bean.getDietType());
                        }
                    } else {
                        contentList.add("");
                    }
                    nameList.add("素龄");
                    String date = bean.getVegFromDate();
                    // The start date is parsed as yyyy-MM-dd into elapsed text; any result
                    // containing '-' is replaced by "0天".
                    String date2 = new TimeUtil("yyyy-MM-dd", date).getElapsedText();
                    if (!date2.contains("-")) {
                        contentList.add(date2);
                    } else {
                        contentList.add("0天");
                    }
                    nameList.add("城市");
                    // City and email are added exactly as received, with no fallback text for
                    // empty values.
                    contentList.add(bean.getCity());
                    nameList.add("邮箱");
                    contentList.add(bean.getEmail());
                    nameList.add("个性签名");
                    if (bean.getSignature() != null
                            && !TextUtils.isEmpty(bean.getSignature())) {
                        if (bean.getSignature().length() > 9) {
                            contentList.add(bean.getSignature().substring(0, 9) + "...");
                        } else {
                            contentList.add(bean.getSignature());
                        }
                    } else {
                        contentList.add("");
                    }
                    hobbyStr = bean.getInterest();
                    String hobby = "";
                    // Each code is matched against six known codes and translated; an unknown code
                    // adds nothing, and "_" is put before a label only once the result is
                    // non-empty. For example "food_pa_x" gives "美食_动物保护".
                    if (hobbyStr != null && hobbyStr.length() > 0) {
                        nameList.add("个人爱好");
                        String[] hobbys = hobbyStr.split("_");
                        if (hobbys != null && hobbys.length > 0) {
                            for (int k = 0; k < hobbys.length; k++) {
                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("loseweigh")) {
                                        hobby += "减肥";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("loseweigh")) {
                                        hobby += "_减肥";
                                    }
                                }

                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("health")) {
                                        hobby += "健康养生";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("health")) {
                                        hobby += "_健康养生";
                                    }
                                }

                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("food")) {
                                        hobby += "美食";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("food")) {
                                        hobby += "_美食";
                                    }
                                }

                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("pa")) {
                                        hobby += "动物保护";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("pa")) {
                                        hobby += "_动物保护";
                                    }
                                }

                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("pe")) {
                                        hobby += "环境保护";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("pe")) {
                                        hobby += "_环境保护";
                                    }
                                }

                                if (hobby.length() < 1) {
                                    if (hobbys[k].equals("makefriend")) {
                                        hobby += "交友";
                                    }
                                } else if (hobby.length() >= 1) {
                                    if (hobbys[k].equals("makefriend")) {
                                        hobby += "_交友";
                                    }
                                }
                            }
                        }
                        contentList.add(hobby);
                    } else {
                        // With no interests the row is still added, with a single space, so the
                        // list keeps nine rows and position 8 still opens the hobby editor.
                        nameList.add("兴趣");
                        contentList.add(" ");
                    }
                    // Merges the two lists into maps keyed "name" and "content", which the adapter
                    // maps onto txt_name and txt_content.
                    final List<Map<String, Object>> listems = new ArrayList<Map<String, Object>>();
                    for (int i = 0; i < nameList.size(); i++) {
                        Map<String, Object> listem = new HashMap<String, Object>();
                        listem.put("name", nameList.get(i));
                        listem.put("content", contentList.get(i));
                        listems.add(listem);
                    }

                    SimpleAdapter simplead = new SimpleAdapter(MedataActivity.this, listems, R.layout.adapter_medata,
                            new String[]{"name", "content"}, new int[]{R.id.txt_name, R.id.txt_content});
                    lv.setAdapter(simplead);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // Positions follow the row order built above: 0, 6 and 7 reuse the
                            // text editor with a different field key, 1 and 4 reuse the date
                            // editor with a different title, and the captured bean gives the
                            // gender editor the gender from this fetch.
                            switch (position) {
                                case 0:
                                    getUpdateNickname("Nickname");
                                    break;
                                case 1:
                                    getUpdateBirthday("生日");
                                    break;
                                case 2:
                                    getUpdateGen("性别", bean.getGender());
                                    break;
                                case 3:
                                    getUpdateDietType("DietType");
                                    break;
                                case 4:
                                    getUpdateBirthday("何时开始素食");
                                    break;
                                case 5:
                                    getUpdateCity("选择城市");
                                    break;
                                case 6:
                                    getUpdateNickname("Email");
                                    break;
                                case 7:
                                    getUpdateNickname("Signature");
                                    break;
                                case 8:
                                    getUpdateHobby(hobbyStr);// 兴趣爱好
                                    break;
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Hides the more icon and shows the cached avatar at once, before the network fetch replaces
     * it.
     */
    private void iniview() {
        text_title.setText("个人资料");
        img_more.setVisibility(View.GONE);
        user = UserUtil.getUser();
        PosterID = user.getUid();
        // user is already dereferenced for PosterID above, so only the empty-URL check changes the
        // outcome here.
        if(user != null && !TextUtils.isEmpty(user.getHeadimageurl()))
        {
            FrescoUtils.showImage(img_header,user.getHeadimageurl());
        }
    }


    /**
     * Offers two sources for a new avatar: the positive button picks from the gallery with request
     * 1, the negative one captures a photo into head.jpg at the external storage root with request
     * 2; onActivityResult sends both to cropPhoto.
     */
    @OnClick(R.id.rl_header)
    protected void onUpdateHeader(){
        // 更改头像
        AlertDialog.Builder builder = new AlertDialog.Builder(MedataActivity.this);
        builder.setPositiveButton("本地相册选择",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                        intent1.setDataAndType(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent1, 1);
                    }
                }).setNegativeButton("手机拍照",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent2 = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(Environment
                                        .getExternalStorageDirectory(), "head.jpg")));
                        startActivityForResult(intent2, 2);
                    }
                }).show();
        AlertDialog dialog2 = builder.create();
        WindowManager.LayoutParams params = dialog2.getWindow().getAttributes();
        params.width = 200;
        params.height = 50;
        dialog2.getWindow().setAttributes(params);
    }

    /**
     * Generic text editor; the "data" extra names the field being edited, and every field returns
     * with the NICKNAME request code.
     */
    private void getUpdateNickname(String Nickname) {
        Intent intent0 = new Intent(MedataActivity.this, MeUpdatename.class);
        intent0.putExtra("data", Nickname);
        startActivityForResult(intent0, NICKNAME);
    }

    private void getUpdateHobby(String hobby) {
        Intent intent0 = new Intent(MedataActivity.this, MeUpdatehobbyActivity.class);
        intent0.putExtra("data", hobby);
        startActivityForResult(intent0, HOBBY);
    }

    private void getUpdateBirthday(String Birthday) {
        Intent intent = new Intent(MedataActivity.this, MeupdateBirthdayActivity.class);
        intent.putExtra("data", Birthday);
        startActivityForResult(intent, BIRTHDAY);
    }

    /**
     * The gender editor receives both its title and the current gender so it can preselect the
     * value.
     */
    private void getUpdateGen(String Gen, String gender) {
        Intent intent = new Intent(MedataActivity.this, MeupdategenActivity.class);
        intent.putExtra("data", Gen);
        intent.putExtra("gender", gender);
        startActivityForResult(intent, GEN);
    }

    private void getUpdateDietType(String DietType) {
        Intent intent0 = new Intent(MedataActivity.this, MeupdatetypeActivity.class);
        intent0.putExtra("data", DietType);
        startActivityForResult(intent0, TYPE);
    }

    /**
     * The "activity" extra tells the picker which screen started it.
     */
    private void getUpdateCity(String City) {
        Intent intent = new Intent(MedataActivity.this, MeupdatecityActivity.class);
        intent.putExtra("data", City);
        intent.putExtra("activity", "MedataActivity");
        startActivityForResult(intent, CITY);
    }

    /**
     * Uploads the cropped bitmap for this user and refetches on success so the new avatar URL is
     * shown and kept for goBack.
     */
    private void getUpdateHeadimageurl(final String PosterID, Bitmap headimageurl) {
        // 更改用户头像
        MeNetApi.getMeUpdateImgHeader(PosterID, headimageurl, "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                    Toast.makeText(MedataActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    getMedata(PosterID);
                } else {
                    Toast.makeText(MedataActivity.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Codes 1 and 2 feed the crop step, 3 carries the cropped bitmap to upload, 400 sends the
     * picked city, and the other editor codes only refetch.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 请求码 100-600 对应 NICKNAME、TYPE、GEN、CITY、BIRTHDAY、HOBBY
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The gallery result carries the chosen image's content Uri in data.
                    cropPhoto(data.getData());// 裁剪图片
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera wrote its photo to the file named in EXTRA_OUTPUT when it was
                    // started, so this path must stay equal to that one.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }
                break;
            case 3:
                // The cropped bitmap arrives inline under "data" because cropPhoto asks for
                // return-data; a null intent, as when the crop is cancelled, skips the upload.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    head = extras.getParcelable("data");
                    if (head != null) {
                        getUpdateHeadimageurl(PosterID, head);
                    }
                }
                break;
            // Editor codes refetch whatever the resultCode, so the list reflects any change the
            // editor made.
            case 100:
                getMedata(PosterID);
                break;
            case 200:
                getMedata(PosterID);
                break;
            case 300:
                getMedata(PosterID);
                break;
            case 400:
                // The picker returns its choice in the "City" extra, which the two-argument
                // overload sends to the server before refetching.
                if (data != null) {
                    // 得到新Activity 关闭后返回的数据
                    String City = data.getStringExtra("City");
                    getUpdateCity(PosterID, City);
                }
                break;
            case 500:
                getMedata(PosterID);
                break;
            case 600:
                getMedata(PosterID);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends only the city, with every other profile field as an empty string; on success it also
     * stores the city as the custom city in BdLocationHelper and refetches the profile.
     */
    private void getUpdateCity(final String PosterID, final String City) {
        // 更改资料
        showWait();
        MeNetApi.getMeUpdate(PosterID, "", "", "", "", "", "", "", "", City, "", new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                hideWait();
                if (result.isSucc()) {
                    Toast.makeText(MedataActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    BdLocationHelper.getInstance().setCustomCity(City);
                    getMedata(PosterID);
                } else {
                    Toast.makeText(MedataActivity.this, "抱歉，修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a square crop scaled to 150 by 150 pixels and returned inline, so the result comes
     * back as a bitmap extra under request code 3.
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to head.jpg in path, only when external storage is
     * mounted.
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream out = null;
            File file = new File(path);
            // The folder is created before the stream opens; the finally block flushes and closes
            // the stream if it was opened, even when compress fails.
            file.mkdirs();
            String fileName = path + "head.jpg";
            try {
                out = new FileOutputStream(fileName);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Posts the avatar URL and full nickname from the last fetch before leaving, so a listening
     * screen can update without its own fetch.
     */
    @Nullable
    @Override
    protected void goBack() {
        EventMeHeaderImg event = new EventMeHeaderImg();
        event.setHeaderImg(hearImgUrl);
        event.setNickName(nickNameOne);
        EventBus.getDefault().post(event);

        super.goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by goBack and the method returns false for it; every other key goes to
        // the default handling.
        boolean flag = false;
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
        }
        else
            flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views after the base teardown so the destroyed activity holds no view
        // references.
        ButterKnife.unbind(this);
    }
}
