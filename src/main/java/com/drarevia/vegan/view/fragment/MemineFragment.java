/*
 * Shows the current user's own life and GHG figures next to their avatar. onCreateView binds the
 * views and calls initView. initView loads the avatar through Fresco when the user has a head
 * image URL, then requests statistics with type "one". A successful response goes to the handler
 * as message 100, which fills the two text views unless onDestroyView has already unbound them.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MemineDevoteBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;

public class MemineFragment extends BaseFragment {
    @Bind(R.id.img_header)
    SimpleDraweeView img_header;
    private String PosterID;
    @Bind(R.id.txt_line)
    TextView txt_life;

    @Bind(R.id.txt_car)
    TextView txt_car;
    private UserBean user;
    private MemineDevoteBean bean;

    /**
     * Only what == 100 is handled. The null check on txt_life also covers txt_car, because the
     * same unbind call clears both.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    bean = (MemineDevoteBean) msg.obj;
                    if (bean != null && txt_life != null) {
                        txt_life.setText(bean.getLife() + " ");
                        txt_car.setText(bean.getGhg() + " ");
                    }

                    break;
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_memine, container, false);
        ButterKnife.bind(this, v);
        initView(v);
        return v;
    }

    private void initView(View v) {
        user = UserUtil.getUser();
        PosterID = user.getUid();
        bean = new MemineDevoteBean();

        // When the URL is null, loading is skipped and the SimpleDraweeView shows whatever its
        // layout defines.
        if (user.getHeadimageurl() != null) {
            FrescoUtils.showImage(img_header, user.getHeadimageurl());
        }
        // This differs from the "all" that MecommunityFragment sends, while the request and
        // handler flow is the same.
        getMinedavote(PosterID,"one");
    }

    private void getMinedavote(String Uid, String Stattype) {
        MeNetApi.getMineDevote(PosterID, Stattype, new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {
                     // This local bean shadows the field. The field is only assigned later, when
                     // the handler runs.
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
        ButterKnife.unbind(this);
    }

}
