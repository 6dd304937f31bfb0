/*
 * Receives a Call's outcome: onFailure with the IOException, or onResponse with the Response.
 */
package unnamed;

import java.io.IOException;

public interface NetworkCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
