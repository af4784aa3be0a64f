/*
 * Shows a tutorial screen of seven buttons, each of which opens a fixed video link through an
 * ACTION_VIEW intent. One shared click listener tells the buttons apart by view id, so each button
 * has to be found in the inflated layout before the listener is attached to it.
 */
package com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrilia.nextlauncher.theme.softtouchpinkbygaaanfree.R;

public class TutorialFragment extends Fragment {
    /**
     * These are held as fields only so that onCreateView can attach the listener, and they point
     * at the views of the layout inflated most recently.
     */
    Button nextButton, goButton, smartButton, awdButton, apexButton, evieButton, novaButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_tutorial, container, false);

        // findViewById returns null when the layout lacks an id, and the matching
        // setOnClickListener call below would then throw.
        nextButton = view.findViewById(R.id.btnNext);
        goButton = view.findViewById(R.id.btnGo);
        smartButton = view.findViewById(R.id.btnSmart);
        awdButton = view.findViewById(R.id.btnAwd);
        apexButton = view.findViewById(R.id.btnApex);
        evieButton = view.findViewById(R.id.btnEvie);
        novaButton = view.findViewById(R.id.btnNova);
        // One listener instance serves all seven buttons and dispatches on the id of the clicked
        // view.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent;
                // An id that matches no case reaches default and returns before startActivity, so
                // no intent is sent.
                switch (v.getId()) {
                    case R.id.btnNext:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/zYNR0ADcFNs"));
                        break;
                    case R.id.btnGo:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/5n4jsn0QCjA"));
                        break;
                    case R.id.btnSmart:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/sz7tpKQgTks"));
                        break;
                    case R.id.btnAwd:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/qjk_hdndtfU"));
                        break;
                    case R.id.btnApex:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/Sn4plthn6gA"));
                        break;
                    case R.id.btnEvie:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/LgVGIIAwe2g"));
                        break;
                    case R.id.btnNova:
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/UzoGAgOqKb0"));
                        break;
                    default:
                        return;
                }
                // The fragment's startActivity goes through its host activity, so the fragment
                // must still be attached when the click arrives.
                startActivity(intent);
            }
        };

        nextButton.setOnClickListener(listener);
        goButton.setOnClickListener(listener);
        smartButton.setOnClickListener(listener);
        awdButton.setOnClickListener(listener);
        apexButton.setOnClickListener(listener);
        evieButton.setOnClickListener(listener);
        novaButton.setOnClickListener(listener);

        return view;
    }
}
