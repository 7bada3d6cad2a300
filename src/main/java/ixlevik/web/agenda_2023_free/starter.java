package ixlevik.web.agenda_2023_free;

/**
 * The starter module. Other modules only declare a field of this type, so it has no members.
 */
public class starter {
}
