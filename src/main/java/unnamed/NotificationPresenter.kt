/*
 * Presenter that requests notification categories and paged notification lists from the repository
 * and passes the parsed results to the view. Each request is sent through the base callAPI helper
 * with a type token that tells it how to parse the response. A failed category load gives the view
 * a retry action. A failed list load only reports the error.
 */
package unnamed

import vn.brivinia.mytvb2c.model.NotificationCateModel
import vn.brivinia.mytvb2c.model.NotificationInApp

class NotificationPresenter(view: NotificationView, repository: NotificationApi, compositeDisposable: CompositeDisposable) :
    BasePresenter<CategoryNotificationView, NotificationView, NotificationApi>(
        view, repository, compositeDisposable
    ), CategoryNotificationView {

    override fun getCateList() {
        val o = repository.getCateListV2()
        val typeToken = CateListTypeToken()
        callAPI(o, typeToken, { t1, t2, t3 -> view.onCateList(t1, t2, t3) }, null, {
            // The retry lambda simply calls getCateList again, so the view can start a fresh
            // request as many times as it needs.
            view.onErrorWithThrowable(it) {
                getCateList()
            }
        })
    }

    override fun getNotificationList(cateId: String, page: String) {
        val o = repository.getNotiListV2(cateId, page)
        val typeToken = NotificationTypeToken()
        callAPI(o, typeToken, { t1, t2, t3 -> view.onList(t1, t2, t3) }, {
            view.onErrorGetList()
        })
    }
}
