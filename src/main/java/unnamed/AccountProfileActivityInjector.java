/*
 * Declares one method that injects dependencies into an AccountProfileActivity.
 */
package unnamed;

import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileActivity;

public interface AccountProfileActivityInjector {
  void injectAccountProfileActivity(AccountProfileActivity activity);
}
