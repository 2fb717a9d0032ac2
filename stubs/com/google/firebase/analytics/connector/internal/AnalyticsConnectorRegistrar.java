// Stand-in for Firebase's analytics connector registrar (not served): analytics is absent here.
package com.google.firebase.analytics.connector.internal;

import unnamed.ConnectorEvent;

public final class AnalyticsConnectorRegistrar {
    /** Builds the connector for a container; with no analytics the registrar itself stands in and records nothing. */
    public static Object buildConnector(ConnectorEvent container) {
        return new AnalyticsConnectorRegistrar();
    }
}
