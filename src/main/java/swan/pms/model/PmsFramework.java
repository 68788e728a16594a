package swan.pms.model;

/**
 * 框架（swan 内核）包
 */
public class PmsFramework extends PmsBaseInfo {
}
