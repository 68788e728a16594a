package swan.pms.model;

/**
 * 扩展包
 */
public class PmsExtension extends PmsBaseInfo {
}
