// Stand-in for Amazon Cognito identity (sign-in): one local identity id per install and fixed local credentials, no network.
package com.calretix.stub.cognito;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;

import java.util.UUID;

public class SignInStandIn extends CognitoCachingCredentialsProvider {
    private final SharedPreferences preferences;

    public SignInStandIn(Context context, AWSConfiguration configuration) {
        super(context, configuration);
        preferences = context.getSharedPreferences("sign_in_stand_in", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized String getIdentityId() {
        String id = getCachedIdentityId();
        if (id == null) {
            id = getIdentityPoolId().split(":")[0] + ":" + UUID.randomUUID();
            preferences.edit().putString("identityId", id).apply();
        }
        return id;
    }

    @Override
    public String getCachedIdentityId() {
        // The superclass constructor asks before the preferences are set.
        return preferences == null ? null : preferences.getString("identityId", null);
    }

    @Override
    public AWSSessionCredentials getCredentials() {
        // Unlike the SDK's provider, which gets temporary Cognito credentials and refreshes them,
        // this one returns fixed local keys, and refresh does nothing.
        return new BasicSessionCredentials("local", "local", getIdentityId());
    }

    @Override
    public void refresh() {
    }
}
