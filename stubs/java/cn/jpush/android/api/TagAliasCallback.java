// Stand-in for JPush's Android client (not served by any registry): the answer to a tag/alias request.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * @param code  0 when the alias/tags were set
     * @param alias the alias that was asked for
     * @param tags  the tags that were asked for, null when none were given
     */
    void gotResult(int code, String alias, Set<String> tags);
}
