/*
 * List adapter over USB devices; each row shows the device name and a toggle icon for the device's
 * place in the "blacklist" string-set preference. The blacklist is loaded once into a set at
 * construction. getView marks each row from that set and tags the toggle view with its position.
 * onClick flips the device's membership, swaps the icon and writes the whole set back.
 */
package gb.xxy.hr.helpers.lists;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import gb.xxy.hr.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class UsbList extends BaseAdapter implements View.OnClickListener
{
    private final ArrayList mData = new ArrayList();
    private final Context mContext;
    /**
     * Working copy of the saved blacklist. Copying lets it be changed, since Android asks callers
     * not to modify the set returned by getStringSet.
     */
    private final HashSet<String> x;

    public UsbList(Context con, Collection initialArrays) {
        mData.addAll(initialArrays);
        mContext = con;
        x = new HashSet<String>(PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("blacklist", new HashSet<String>() ));
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public UsbDevice getItem(int i) {
        return  (UsbDevice) mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            rowView = inflater.inflate(R.layout.usb_list_layout, viewGroup, false);
        }

        // get data item for current position
        UsbDevice item = getItem(i);

        TextView devName = (TextView) rowView.findViewById(R.id.usbItemName);
        // Manufacturer and product names need API 21; older versions fall back to the device name.
        if (Build.VERSION.SDK_INT >= 21) {
            devName.setText(item.getManufacturerName() + " " + item.getProductName());
        } else {
            devName.setText(item.getDeviceName());
        }

        View icon = rowView.findViewById(R.id.usbIcon);
        icon.setBackgroundResource(R.drawable.ic_usb_black_24dp);

        // The key is the decimal vendor id followed by the decimal product id, e.g. vendor 1234
        // and product 5678 give "12345678"; onClick builds it the same way.
        String vid = String.valueOf(item.getVendorId()) + String.valueOf(item.getProductId());
        if (x.contains(vid)) {
            rowView.findViewById(R.id.activestate).setBackgroundResource(R.drawable.ic_do_not_disturb_black_24dp);
        } else {
            rowView.findViewById(R.id.activestate).setBackgroundResource(R.drawable.ic_done_black_24dp);
        }
        rowView.findViewById(R.id.activestate).setOnClickListener(this);
        // The position tag tells the shared click listener which device's toggle was pressed.
        rowView.findViewById(R.id.activestate).setTag(i);


        return rowView;
    }

    @Override
    public void onClick(View v) {
        int i = Integer.valueOf(v.getTag().toString());
        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        UsbDevice d = getItem(i);
        String v_id = String.valueOf(d.getVendorId()) + String.valueOf(d.getProductId());
        if (x.contains(v_id)) {
            x.remove(v_id);
            v.setBackgroundResource(R.drawable.ic_done_black_24dp);
        } else {
            x.add(v_id);
            v.setBackgroundResource(R.drawable.ic_do_not_disturb_black_24dp);
        }
        sp.putStringSet("blacklist", x);
        // commit writes synchronously, so the new set is saved before onClick returns.
        sp.commit();
    }
}
