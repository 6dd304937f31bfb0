package unnamed

/**
 * Adds no members; all behaviour comes from BasePresenter. ObjectView's presenter is Any, so the view is
 * handed on as a view of the Unsubscribable this presenter is.
 */
class ListPresenter2(
    view: ObjectView,
    repository: EmcRepository,
    compositeDisposable: CompositeDisposable
) : BasePresenter<Unsubscribable, BaseView<Unsubscribable>, EmcRepository>(
    @Suppress("UNCHECKED_CAST") (view as BaseView<Unsubscribable>),
    repository,
    compositeDisposable
), Unsubscribable
