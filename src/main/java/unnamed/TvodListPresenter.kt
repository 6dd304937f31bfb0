/*
 * Loads the TVOD list for a date through callAPI and parses the response as EpgModel. Non-null
 * data goes to the view with the refresh flag, and null data is dropped. Errors reach the view
 * with a retry that requests the same date again.
 */
package unnamed

import vn.brivinia.mytvb2c.model.EpgModel
import io.reactivex.disposables.CompositeDisposable

class TvodListPresenter(
	view: EpgView, repository: TvodListApi, compositeDisposable: CompositeDisposable
) : BasePresenter<TvodListView, EpgView, TvodListApi>(
	view, repository, compositeDisposable
), TvodListView {

	override fun getTvodList(
		date: String, refresh: Boolean
	) {
		callAPI(repository.getTvodList(date),
		        EpgResponseCallback(),
		        { code: Int, message: String, data: EpgModel? ->
			        data?.also {
				        view.onData(code, message, data, refresh)
			        }
		        },
		        null,
		        { throwable ->
			        view.onErrorWithThrowable(throwable) {
				        getTvodList(date)
			        }
		        }
		                           )
	}
}
