package unnamed;

import android.os.RemoteException;

/**
 * Requests the cached app instance id from the service and hands it to the callback;
 * the fallback path passes null to the callback.
 */
public final class CachedAppInstanceIdCallback extends ServiceClient.RemoteTask {

    public final ServiceClient  owner;


    public final AppInstanceIdReceiver callback;

    public CachedAppInstanceIdCallback(ServiceClient owner,  AppInstanceIdReceiver callback) {
        // RemoteTask is an inner class of ServiceClient, so this instance must be bound to owner.
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void runGetCachedAppInstanceId() throws RemoteException {
        // The callback is passed to the service, so the id reaches the callback directly rather
        // than returning from this method.
        ServiceClient.getService(owner).getCachedAppInstanceId(callback);
    }

    @Override
    public final void returnNullResult() {
        this.callback.deliverResult(null);
    }
}
