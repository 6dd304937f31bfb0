/*
 * AutoValue value class wrapping a list of log requests, plus a factory for the JSON encoder that
 * serializes such batches.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class LogRequestBatch {
    public static LogRequestBatch create(List<LogRequest> list) {
        return new AutoValue_LogRequestBatch(list);
    }

    public static DataEncoder createDataEncoder() {
        JsonEncoderBuilder encoderBuilder = new JsonEncoderBuilder();
        encoderBuilder.configureWith(BatchedLogRequestEncoder.CONFIG);
        // Null values are left out of the encoded output instead of being written.
        encoderBuilder.ignoreNullValues(true);
        return encoderBuilder.build();
    }

    public abstract List<LogRequest> getLogRequests();
}
