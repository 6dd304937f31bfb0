package unnamed;

import vn.brivinia.mytvb2c.views.account_profile.activity.AccountProfileLoadingActivity;

/**
 * Written by hand in place of Hilt's generated injector of AccountProfileLoadingActivity (what
 * Hilt_AccountProfileLoadingActivity asks its activity component for).
 */
public interface AccountProfileLoadingActivity_GeneratedInjector {
    void injectAccountProfileLoadingActivity(AccountProfileLoadingActivity activity);
}
