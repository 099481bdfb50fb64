/*
 * A plain holder, filled one field at a time as an OkHttp call moves through its phases and read
 * back through the getters when reported. Timestamps are absolute, so a phase's duration is its
 * end minus its start, e.g. dst 1000 and det 1040 give 40 ms of DNS. A phase that never happened
 * keeps the default 0, and the string fields stay null.
 */
package com.zentatix.net.http.eventlistener;

/**
 * Timings of one OkHttp call (epoch milliseconds) and what it went to, reported as JSON.
 */
public class NetworkInfo {

    /** call start */
    private long csf;
    /** call end */
    private long cet;
    /** call failed */
    private long cft;
    /** connection acquired */
    private long coft;
    /** DNS end */
    private long det;
    /** DNS start */
    private long dst;
    /** request body end */
    private long rbet;
    /** request body start */
    private long rbst;
    /** request body bytes */
    private long rebl;
    /** response body end */
    private long repbet;
    /** response body start */
    private long repbst;
    /** request headers end */
    private long reqhet;
    /** request headers start */
    private long reqhst;
    /** response headers end */
    private long rhet;
    /** response headers start */
    private long rhst;
    /** response body bytes */
    private long rpbl;
    /** secure connect end */
    private long set;
    /** secure connect start */
    private long sst;
    /** connect end */
    private long tet;
    /** connect start */
    private long tst;
    /** request url */
    private String url;
    /** failure message */
    private String err;
    /** resolved addresses */
    private String ipp;
    /** protocol */
    private String pt;
    /** server address */
    private String sip;
    /** response code */
    private int rc;

    /**
     * The call start is the reference point: cet minus csf is the whole call, e.g. 1000 to 1350 is
     * 350 ms.
     */
    public long getCsf() {
        return csf;
    }

    public void setCsf(long csf) {
        this.csf = csf;
    }

    public long getCet() {
        return cet;
    }

    public void setCet(long cet) {
        this.cet = cet;
    }

    public long getCft() {
        return cft;
    }

    public void setCft(long cft) {
        this.cft = cft;
    }

    /**
     * Stays 0 if no connection was recorded. A pooled connection that is reused skips the DNS and
     * connect phases, which leaves their fields at 0 as well.
     */
    public long getCoft() {
        return coft;
    }

    public void setCoft(long coft) {
        this.coft = coft;
    }

    public long getDet() {
        return det;
    }

    public void setDet(long det) {
        this.det = det;
    }

    public long getDst() {
        return dst;
    }

    public void setDst(long dst) {
        this.dst = dst;
    }

    public long getRbet() {
        return rbet;
    }

    public void setRbet(long rbet) {
        this.rbet = rbet;
    }

    public long getRbst() {
        return rbst;
    }

    public void setRbst(long rbst) {
        this.rbst = rbst;
    }

    /**
     * These are byte counts, not times, so rebl and rpbl must not be subtracted the way the
     * timestamp pairs are.
     */
    public long getRebl() {
        return rebl;
    }

    public void setRebl(long rebl) {
        this.rebl = rebl;
    }

    public long getRepbet() {
        return repbet;
    }

    public void setRepbet(long repbet) {
        this.repbet = repbet;
    }

    public long getRepbst() {
        return repbst;
    }

    public void setRepbst(long repbst) {
        this.repbst = repbst;
    }

    public long getReqhet() {
        return reqhet;
    }

    public void setReqhet(long reqhet) {
        this.reqhet = reqhet;
    }

    public long getReqhst() {
        return reqhst;
    }

    public void setReqhst(long reqhst) {
        this.reqhst = reqhst;
    }

    public long getRhet() {
        return rhet;
    }

    /**
     * rhst minus the end of the request (reqhet, or rbet when a body was sent) is the wait for the
     * server's first response bytes.
     */
    public void setRhet(long rhet) {
        this.rhet = rhet;
    }

    public long getRhst() {
        return rhst;
    }

    public void setRhst(long rhst) {
        this.rhst = rhst;
    }

    public long getRpbl() {
        return rpbl;
    }

    public void setRpbl(long rpbl) {
        this.rpbl = rpbl;
    }

    /**
     * The field is named set, so its setter reads setSet.
     */
    public long getSet() {
        return set;
    }

    public void setSet(long set) {
        this.set = set;
    }

    public long getSst() {
        return sst;
    }

    public void setSst(long sst) {
        this.sst = sst;
    }

    /**
     * tet minus tst spans the whole connect, which includes the TLS handshake between sst and set
     * for https.
     */
    public long getTet() {
        return tet;
    }

    public void setTet(long tet) {
        this.tet = tet;
    }

    public long getTst() {
        return tst;
    }

    public void setTst(long tst) {
        this.tst = tst;
    }

    /**
     * Text fields default to null, so a reader must expect null for any step that did not run.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getIpp() {
        return ipp;
    }

    public void setIpp(String ipp) {
        this.ipp = ipp;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    /**
     * 0 when no response code was recorded, which is not a real HTTP status.
     */
    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }
}
