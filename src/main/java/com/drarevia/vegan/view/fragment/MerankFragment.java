/*
 * Shows a contribution ranking: a list header with the current user's avatar, nickname and
 * ranking, followed by up to ten contributors. onCreateView binds lv, creates a Volley queue,
 * builds the header and adapter in initView, then calls getRankData. The callback trims the list
 * to ten entries and posts the bean as message 100. The handler writes the ranking into the header
 * and hands the entries to the adapter. Tapping the header or the user's own row opens
 * MedataActivity, and tapping any other row opens MematerialActivity with that user's id.
 */
package com.drarevia.vegan.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarevia.vegan.R;
import com.drarevia.vegan.controller.netapi.INetApi;
import com.drarevia.vegan.controller.netapi.MeNetApi;
import com.drarevia.vegan.helper.FrescoUtils;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.MerankBean;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.MedataActivity;
import com.drarevia.vegan.view.activity.MematerialActivity;
import com.drarevia.vegan.view.adapter.MeRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class MerankFragment extends BaseFragment {
    @Bind(R.id.lv)
    ListView lv;
    private MeRankAdapter adapter;
    private MerankBean.ContributionlistEntity.MedallistEntity entity;
    private String PosterID;
    private UserBean user;
    /**
     * Holds the latest ranking response. The click listener indexes its contribution list, so list
     * rows must match this list's order.
     */
    private MerankBean bean;
    private RequestQueue requestQueue;
    View headerView;
    private SimpleDraweeView img_header;
    private TextView txt_name, txt_rank;

    private List<MerankBean.ContributionlistEntity> merankBean;


    private ArrayList<Integer> rankNums;
    private int i = 0;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    bean = (MerankBean) msg.obj;
                    merankBean = new ArrayList<>();
                    if (bean != null) {
                        // Appending "" makes the ranking a String, so setText does not treat a
                        // numeric value as a resource id.
                        txt_rank.setText(bean.getMyranking() + "");
                    }

                    // getRankData only posts non-empty lists, so this branch runs for 1 to 10
                    // entries.
                    if (bean.getContributionlist() != null && bean.getContributionlist().size() > 0) {
                        adapter.setItems(bean.getContributionlist());
                    }

                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_merank, container, false);
        ButterKnife.bind(this, v);
        // One queue is created per view and stopped again in onDestroyView.
        requestQueue = Volley.newRequestQueue(getContext());
        initView(v);
        // getRankData must follow initView, because the handler writes to the adapter and txt_rank
        // that initView creates.
        getRankData();

        return v;
    }

    private void getRankData() {
        MeNetApi.getMinerankDevote(UserUtil.getUser().getUid(), new INetApi() {
            @Override
            public void onFinished(JsonBeanBase result) {
                if (result.isSucc()) {

                    List<MerankBean.ContributionlistEntity> contributionlist = new ArrayList<MerankBean.ContributionlistEntity>();

                    bean = (MerankBean) result;
                    // Keep at most the first 10 entries of the ranking
                    if (bean.getContributionlist() != null && bean.getContributionlist().size() > 0) {
                        if (bean.getContributionlist().size() <= 10) {
                            for (int i = 0; i < bean.getContributionlist().size(); i++) {
                                contributionlist.add(bean.getContributionlist().get(i));
                            }
                        }
                        // A list of 25 entries keeps indices 0 through 9, while a list of 7 was
                        // copied whole above.
                        if (bean.getContributionlist().size() > 10) {
                            for (int i = 0; i < 10; i++) {
                                contributionlist.add(bean.getContributionlist().get(i));
                            }
                        }
                    }
                    // A missing or empty list becomes an empty list here, so the check below sends
                    // no message.
                    bean.setContributionlist(contributionlist);

                    if (bean.getContributionlist() != null && bean.getContributionlist().size() > 0) {
                        Message message = handler.obtainMessage();
                        message.what = 100;
                        message.obj = bean;
                        handler.sendMessage(message);
                    }


                }
            }
        });
    }

    private void initView(View v) {
        user = UserUtil.getUser();
        PosterID = user.getUid();
        bean = new MerankBean();
        entity = new MerankBean.ContributionlistEntity.MedallistEntity();
        rankNums = new ArrayList<>();
        adapter = new MeRankAdapter(getContext());
        // The header is added before setAdapter, which older ListView versions require. This call
        // also assigns img_header, txt_name and txt_rank, which are used below.
        initHeaderView();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header occupies position 0, so a row at position n maps to contribution
                // entry n - 1. For example, tapping position 3 opens entry 2.
                if (position >= 1) {
                    // Prefixing "" makes the uid a String, so it compares as text with the current
                    // user's uid.
                    String Uid = "" + bean.getContributionlist().get(position - 1).getUid();
                    if (Uid.equals(UserUtil.getUser().getUid())) {
                        Util.go2Activity(getActivity(), MedataActivity.class);
                    } else {
                        Intent intent = new Intent(getActivity(), MematerialActivity.class);
                        intent.putExtra("INPUT_PARAM_USER_ID", Uid);
                        startActivity(intent);
                    }

                } else if (position == 0) {
                    Util.go2Activity(getActivity(), MedataActivity.class);
                }
            }
        });

        if (user.getHeadimageurl() != null) {
            FrescoUtils.showImage(img_header, user.getHeadimageurl());
        }
        // An empty or null nickname leaves txt_name with its layout text.
        if (TextUtils.isEmpty(user.getNickname())) {

        } else {
            // Names longer than 9 characters are cut to 9 characters plus "...". For example, a
            // 12-character name shows its first 9 characters followed by "...".
            if (user.getNickname().length() > 9) {
                txt_name.setText(user.getNickname().substring(0, 9) + "...");
            } else {
                txt_name.setText(user.getNickname());
            }

        }

    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.listheader_merank, null);
        lv.addHeaderView(headerView);
        img_header = (SimpleDraweeView) headerView.findViewById(R.id.img_header);
        txt_name = (TextView) headerView.findViewById(R.id.txt_name);
        txt_rank = (TextView) headerView.findViewById(R.id.txt_rank);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The Volley queue is stopped before the views are unbound, and a null check guards the
        // case where onCreateView never created it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        ButterKnife.unbind(this);
    }
}
