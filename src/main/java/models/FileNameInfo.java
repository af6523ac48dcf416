package models;

/**
 * The owner of an Instagram post, whose name goes in front of the saved file names.
 */
public class FileNameInfo {
    public String username;
    public String fullName;
    public String prefix;
}
