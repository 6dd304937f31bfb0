package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityResultContract<I, O> {

  @NonNull
  public abstract Intent createIntent(@NonNull Context context,
                                      @SuppressLint("UnknownNullness") I input);


  @SuppressLint("UnknownNullness")
  public abstract O parseResult(int resultCode, @Nullable Intent intent);


  @Nullable
  public SynchronousResult<O> getSynchronousResult(@NonNull Context context,
                                                   @SuppressLint("UnknownNullness") I input) {
    // The base class returns null, so no immediate value is offered unless a subclass overrides
    // this.
    return null;
  }


  public static final class SynchronousResult<T> {
    @SuppressLint("UnknownNullness")
    public final T value;

    /**
     * @param value the value.
     */
    public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
      this.value = value;
    }

    @SuppressLint("UnknownNullness")
    public T getValue() {
      return value;
    }
  }
}
