package unnamed;

/**
 * The handler to handle command. For example, act command.
 */
public interface CommandHandler extends BaseFactory {

    /**
     * called when running command
     *
     * @param command command
     * @param hierarchy hierarchy
     * @param order order json
     */
    void runCommand(final String command, final String hierarchy, final String order);
}
