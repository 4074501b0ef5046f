/*
 * Shows community-wide life, GHG and member figures in three text views. onCreateView binds the
 * views, then initView reads the current user and requests statistics with type "all". A
 * successful network callback posts the result as message 100 to a Handler, which writes the three
 * values. onDestroyView unbinds, which nulls the views, and the handler checks for that before
 * writing.
 */
package com.drarevia.vegan.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MemineDevoteBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

public class MecommunityFragment extends BaseFragment {
    private String PosterID;
    @Bind(R.id.txt_member)
    TextView txt_member;
    @Bind(R.id.txt_line)
    TextView txt_life;
    @Bind(R.id.txt_car)
    TextView txt_car;
    private UserBean user;
    private MemineDevoteBean bean;

    /**
     * Created with no Looper argument, so it uses the looper of the thread that constructs the
     * fragment. The txt_life check stands in for all three views, because unbind clears them
     * together.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    bean = (MemineDevoteBean) msg.obj;
                    if (bean != null && txt_life != null) {
                        // Concatenating with " " turns whatever getLife returns into a String with
                        // a trailing space. This makes setText take a CharSequence and not a
                        // resource id.
                        txt_life.setText(bean.getLife() + " ");
                        txt_car.setText(bean.getGhg() + " ");
                        txt_member.setText(bean.getMember() + " ");
                    }

                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mecommunity, container, false);
        ButterKnife.bind(this, v);
        initView(v);
        return v;
    }

    private void initView(View v) {
        user = UserUtil.getUser();
        PosterID = user.getUid();
        // This is only a placeholder until the handler replaces it with the response bean.
        bean = new MemineDevoteBean();

        getMinedavote(PosterID, "all");
    }

    private void getMinedavote(String Uid, String Stattype) {
        MeNetApi.getMineDevote(PosterID, Stattype, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                // A failed result is dropped, so the views keep their current text. The callback
                // never touches views directly and instead hands the bean to the handler.
                if (result.isSucc()) {
                    MemineDevoteBean bean = (MemineDevoteBean) result;
                    Message message = handler.obtainMessage();
                    message.what = 100;
                    message.obj = bean;
                    handler.sendMessage(message);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, a late response reaching the handler finds txt_life null and does nothing.
        ButterKnife.unbind(this);
    }

}
