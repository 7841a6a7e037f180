// Stand-in for the JPush SDK's alias/tag callback (cn.jpush.android.api.TagAliasCallback), as the
// app's *TagAliasCallback classes implement it: code 0 is success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	void gotResult(int code, String alias, Set<String> tags);
}
