package user;

/** The owner of a post, as parsed from its JSON. */
public class FileNameInfo {
    public String username;
    public String fullName;
}
