/*
 * List adapter showing a fixed set of Bluetooth devices, one row per device with its name and a
 * Bluetooth icon. The set is copied into a list at construction, and the rows reuse the USB list
 * layout.
 */
package gb.xxy.hr.helpers.lists;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import gb.xxy.hr.R;

import java.util.ArrayList;
import java.util.Set;

public class BTDeviceList extends BaseAdapter
{
    /**
     * Raw list holding the devices in the set's iteration order; getItem casts entries back to
     * BluetoothDevice.
     */
    private final ArrayList mData = new ArrayList();
    private final Context mContext;

    public BTDeviceList(Context con, Set<BluetoothDevice> initialArrays) {
        mData.addAll(initialArrays);
        mContext = con;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BluetoothDevice getItem(int i) {
        return  (BluetoothDevice) mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id; the list never changes after construction, so ids stay
        // stable.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        // Only a null view is inflated; a recycled row is reused, and its text and icon are reset
        // below either way.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            rowView = inflater.inflate(R.layout.usb_list_layout, viewGroup, false);
        }

        // get data item for current position
        BluetoothDevice item = getItem(i);

        TextView devName = (TextView) rowView.findViewById(R.id.usbItemName);
        devName.setText(item.getName());

        View icon = rowView.findViewById(R.id.usbIcon);
        icon.setBackgroundResource(R.drawable.ic_baseline_bluetooth_24);

        return rowView;
    }
}
