package com.drarevia.vegan.helper.login;

import com.drarevia.vegan.model.bean.ThirdpartLoginBean;

/**
 * Answer of a third-party login (LoginLib): an empty uid means it failed, errMsg then says why.
 */
public interface ILoginFinished {
    void onFinished(ThirdpartLoginBean info);
}
