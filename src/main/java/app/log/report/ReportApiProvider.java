/*
 * Holds the ReportApi proxy that ServiceFactory creates, used by ReportBodyBuilder.
 */
package app.log.report;

import app.network.ServiceFactory;

public class ReportApiProvider {
    public ReportApi api;

    public ReportApiProvider() {
        this.api = ServiceFactory.create(ReportApi.class);
    }
}
