/*
 * Dagger-style factory for the uptime Clock. create always returns the one shared instance, and
 * get asks ClockModule for a new value on each call, rejecting null.
 */
package unnamed;

public final class UptimeClockFactory implements Factory<Clock>  {
  public static UptimeClockFactory create() {
    return SingletonHolder.getInstance();
  }

  public static Clock uptimeClock() {
    Clock clock = ClockModule.provideUptimeClock();
    // Throws with this message when the provider returns null.
    Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
    return clock;
  }

  @Override
  public Clock get() {
    return uptimeClock();
  }

  public static final class SingletonHolder {
    public static final UptimeClockFactory INSTANCE = new UptimeClockFactory();

    public static UptimeClockFactory getInstance() {
      return INSTANCE;
    }
  }
}
