/*
 * Lets the user rebind one key function at a time. A spinner lists the entries of a KeyPairing
 * code map, and picking one shows its stored keycode. A key event arriving over EventBus fills in
 * the pressed key's code and enables button1. Saving or clearing writes the value into the
 * selected KeyCodePair and also into default SharedPreferences under that pair's prefname. Events
 * arrive only between onStart and onStop, while the fragment is registered on the bus.
 */
package gb.xxy.hr.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import gb.xxy.hr.R;
import gb.xxy.hr.databinding.KeyconfigBinding;
import gb.xxy.hr.helpers.adapter.LinkedHashMapAdapter;
import gb.xxy.hr.helpers.eventbuscom.Event;
import gb.xxy.hr.helpers.touch.KeyPairing;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeyConfig extends Fragment implements AdapterView.OnItemSelectedListener {
    private KeyconfigBinding binding;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.keyconfig, viewGroup, false);
        // setHandlers hands this fragment to the layout's data bindings; back, save and
        // cleanKeyCode each take a View, the shape of a click handler.
        binding.setHandlers(this);
        KeyPairing kp = new KeyPairing(getContext());
        // Each spinner item is a Map.Entry of the code map, and every later cast relies on its
        // values being KeyPairing.KeyCodePair.
        LinkedHashMapAdapter adapter = new LinkedHashMapAdapter(getContext(), android.R.layout.simple_spinner_item, kp.getCodeHash());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner2.setAdapter(adapter);
        binding.spinner2.setOnItemSelectedListener(this);

        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar_home);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
    }

    public void back(View v) {
        NavHostFragment.findNavController(this).popBackStack();
    }

    public void save(View v) {
        // Integer.parseInt throws NumberFormatException if the text field is empty or not an
        // integer, and then nothing is stored. The pair is updated in memory first and then
        // persisted; apply writes asynchronously.
        Map.Entry item = (Map.Entry) binding.spinner2.getSelectedItem();
        ((KeyPairing.KeyCodePair) item.getValue()).keycode = Integer.parseInt(binding.keyValue.getText().toString());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit().putInt(((KeyPairing.KeyCodePair) item.getValue()).prefname, ((KeyPairing.KeyCodePair) item.getValue()).keycode).apply();
    }

    public void cleanKeyCode(View v) {
        Map.Entry item = (Map.Entry) binding.spinner2.getSelectedItem();
        ((KeyPairing.KeyCodePair) item.getValue()).keycode = -1;
        binding.keyValue.setText("-1");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit().putInt(((KeyPairing.KeyCodePair) item.getValue()).prefname, ((KeyPairing.KeyCodePair) item.getValue()).keycode).apply();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(Event event) {
        // Shows the code of whatever key was pressed and re-enables button1, which onItemSelected
        // disables each time the selection changes.
        binding.keyValue.setText(String.valueOf(event.getKeyCode()));
        binding.button1.setEnabled(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Disabling button1 and showing the stored keycode means that switching items drops any
        // captured key that was not saved.
        binding.button1.setEnabled(false);
        Map.Entry item = (Map.Entry) binding.spinner2.getSelectedItem();
        binding.keyValue.setText(String.valueOf(((KeyPairing.KeyCodePair) item.getValue()).keycode));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means onMessage is only called while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }
}
