package unnamed;

public abstract class BaseComponent2 extends CartComponent {
    /**
     * VisibleFilter calls this, and false removes the component from the list.
     */
    public abstract boolean isVisible();
}
