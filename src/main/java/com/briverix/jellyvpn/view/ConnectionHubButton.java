/*
 * Shows the connection state on the home hub button: setConnectionState sets both its label and
 * its activated flag.
 */
package com.briverix.jellyvpn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.briverix.jellyvpn.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ConnectionState;

/** The round connect button of the home screen; its label follows the connection state. */
public final class ConnectionHubButton extends MaterialButton {
    public ConnectionHubButton(Context context) {
        super(context);
    }

    public ConnectionHubButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConnectionState(ConnectionState state) {
        // CONNECTED gives disconnect, CONNECTING and RECONNECTING give cancel, and DISCONNECTING
        // gives disconnecting. Every other state, such as DISCONNECTED or ERROR, gives connect.
        switch (state) {
            case CONNECTED:
                setText(R.string.vpn_disconnect);
                break;
            case CONNECTING:
            case RECONNECTING:
                setText(R.string.vpn_cancel_connection);
                break;
            case DISCONNECTING:
                setText(R.string.vpn_disconnecting);
                break;
            default:
                setText(R.string.home_connect);
                break;
        }
        // The button is activated only when CONNECTED, which a state-list background can use.
        setActivated(state == ConnectionState.CONNECTED);
    }
}
