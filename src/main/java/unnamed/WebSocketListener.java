/*
 * Callback contract for a web socket's open, text or binary messages, closing, closed and failure
 * events. All of these are abstract except onClosing, which does nothing by default.
 */
package unnamed;

public abstract class WebSocketListener {
    public abstract void onOpen(WebSocket webSocket, Response response);

    public abstract void onClosed(WebSocket webSocket, int code, String reason);

    public abstract void onFailure(WebSocket webSocket, Throwable t, Response response);

    public abstract void onMessage(WebSocket webSocket, String text);

    public abstract void onMessage(WebSocket webSocket, ByteString bytes);

    public void onClosing(WebSocket webSocket, int code, String reason) {
    }
}
