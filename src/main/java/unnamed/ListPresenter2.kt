package unnamed

/**
 * Adds no members; all behaviour comes from BasePresenter, with Any as its first type argument.
 */
class ListPresenter2(
    view: ObjectView,
    repository: EmcRepository,
    compositeDisposable: CompositeDisposable
) : BasePresenter<Any, ObjectView, EmcRepository>(
    view,
    repository,
    compositeDisposable
), Unsubscribable
