package vn.brivinia.mytvb2c.views.fimplus.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import pio.enf.navigatiON.R
import vn.brivinia.mytvb2c.base.BaseActivity

/**
 * The partner service's own splash, missing from the tree and written from its callers: the home
 * page (request 1319) and the service and kids' homes (1010) start it for result and, on RESULT_OK,
 * open the partner's service, the home page with the extras it gave (cate_title, row, col, rule_id,
 * old_screen, content_id, read back from the result). It shows the partner's splash for a moment,
 * then answers RESULT_OK with those extras; Back before that leaves it cancelled.
 */
class FimPlusSplashActivity : BaseActivity() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fimplus_splash)
        handler.postDelayed({
            setResult(RESULT_OK, Intent().putExtras(intent))
            finish()
        }, 1500)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
