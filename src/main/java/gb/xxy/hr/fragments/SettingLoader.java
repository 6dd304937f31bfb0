/*
 * Shows a menu of settings categories. loadSetting maps the clicked view's id to a preference XML
 * resource and opens the showSettings destination, passing that resource and the view's tag as the
 * title; back pops the navigation stack.
 */
package gb.xxy.hr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import gb.xxy.hr.R;
import gb.xxy.hr.databinding.SettingsLayoutBinding;

public class SettingLoader extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        SettingsLayoutBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.settings_layout, viewGroup, false);
        binding.setHandlers(this);

        return binding.getRoot();
    }

    public void back(View v) {
        NavHostFragment.findNavController(this).popBackStack();
    }

    public void loadSetting(View v) {
        // An id that matches none of the six categories leaves 0 as the bundle's "layout" value.
        int layoutId = 0;

        if (v.getId() == R.id.graphics)
            layoutId = R.xml.graphics;
        else if (v.getId() == R.id.audio)
            layoutId = R.xml.audio;
        else if (v.getId() == R.id.gps)
            layoutId = R.xml.gps;
        else if (v.getId() == R.id.connection)
            layoutId = R.xml.connection;
        else if (v.getId() == R.id.touch)
            layoutId = R.xml.touch;
        else if (v.getId() == R.id.other)
            layoutId = R.xml.other;

        Bundle b = new Bundle();
        // The view's tag must be a String; another type throws ClassCastException, while a null
        // tag gives a null title.
        b.putString("title", (String) v.getTag());
        b.putInt("layout", layoutId);

        NavHostFragment.findNavController(this).navigate(R.id.showSettings, b);

    }
}
