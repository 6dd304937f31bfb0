package unnamed;

public final class InstanceFactory<T> implements Factory<T> {
  private final T instance;

  /**
   * No null check here; only create rejects null. get always returns this same instance.
   */
  public InstanceFactory(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }

  /**
   * Returns a factory that returns the instance provided to the factory method.
   */
  public static <T> Factory<T> create(T instance) {
    NullChecks.checkNotNull(instance, "instance cannot be null");
    return new InstanceFactory<T>(instance);
  }
}
