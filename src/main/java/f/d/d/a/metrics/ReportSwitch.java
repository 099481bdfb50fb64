package f.d.d.a.metrics;

/**
 * 上报开关，非空时开启上报
 */
public interface ReportSwitch {
}
