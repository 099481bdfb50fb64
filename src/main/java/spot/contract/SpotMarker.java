package spot.contract;

/**
 * 现货标识接口
 */
public interface SpotMarker {
}
