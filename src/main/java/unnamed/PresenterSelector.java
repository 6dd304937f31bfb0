package unnamed;

public abstract class PresenterSelector {
    /**
     * @return the list of presenters.
     */
    public Presenter[] getPresenters() {
        // The default is null, so callers must handle a selector that lists no presenters.
        return null;
    }

    /**
     * @param item The item to select a Presenter for.
     * @return The Presenter to render the given item.
     */
    public abstract Presenter getPresenter(Object item);
}
