/*
 * Loads the extra product list from the repository, lets callAPI decode it as a list of
 * ChildExtraProductModel through ExtraProductListType, and hands result, status and data to the
 * view's onData.
 */
package unnamed

import vn.brivinia.mytvb2c.model.ChildExtraProductModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The presenter also implements ContentDataView, the contract named as its first type argument.
 */
class ExtraProductPresenter2(
    view: ChildProductListener,
    repository: FimPlusService,
    compositeDisposable: CompositeDisposable
) : BasePresenter<ContentDataView, ChildProductListener, FimPlusService>(view, repository, compositeDisposable),
    ContentDataView {
    override fun getData(refresh: Boolean) {
        // On error, the view gets a retry lambda that reissues getData with the same refresh flag.
        callAPI(repository.getListExtraProduct(),
            ExtraProductListType(),
            { result, status, data: List<ChildExtraProductModel>? ->
                view.onData(result, status, data)
            },
            onError = { error ->
                view.onErrorWithThrowable(error) { getData(refresh) }
            })
    }
}
