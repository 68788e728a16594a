package swan.pms.model;

/**
 * 小程序主包
 */
public class PmsMainPackage extends PmsBaseInfo {
}
