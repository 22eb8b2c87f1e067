package unnamed;

/**
 * Optional. When OrderConfig provides none, OperationManager sends the api name and version
 * unchanged.
 */
public interface ApiProtocol {

    /**
     * 转换为服务器端真正的API名称
     *
     * @param currentApiName 调用的api
     * @return 真正的api
     */
    String convertApiName(String currentApiName);

    /**
     * 转换为服务器端真正的API版本
     *
     * @param currentApiName    调用的api
     * @param currentApiVersion 调用的api版本
     * @return 服务器端真正的api版本
     */
    String convertApiVersion(String currentApiName, String currentApiVersion);
}
