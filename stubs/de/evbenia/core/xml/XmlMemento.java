// Host stand-in: XML with the JDK's DOM.
package de.evbenia.core.xml;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;

import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;

import org.w3c.dom.*;

public class XmlMemento {
	private final NodeDefinition root;

	public XmlMemento(NodeDefinition root) {
		this.root = root;
	}

	public NodeDefinition getRootNode() {
		return root;
	}

	public Object load(File file) throws Exception {
		return read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement(), root);
	}

	public void save(Object object, OutputStream out) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		doc.appendChild(write(doc, object, root));
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
	}

	@SuppressWarnings("unchecked")
	private Object read(Element element, NodeDefinition node) throws Exception {
		Class<?> type = node.type;
		for (String name : node.attributes)
			type = node.classMappings.getOrDefault(name + "=" + element.getAttribute(name), type);
		Object object = type.newInstance();
		for (Field f : type.getFields()) {
			String value = element.getAttribute(f.getName());
			if (node.attributes.contains(f.getName()) && element.hasAttribute(f.getName()))
				f.set(object, f.getType() == boolean.class ? Boolean.valueOf(value) : value);
		}
		for (Node list = element.getFirstChild(); list != null; list = list.getNextSibling()) {
			NodeDefinition listNode = node.getNode(list.getNodeName());
			for (Node item = list.getFirstChild(); listNode != null && item != null; item = item.getNextSibling()) {
				if (item instanceof Element)
					((List<Object>) value(object, listNode.name)).add(read((Element) item, listNode.getNode(item.getNodeName())));
			}
		}
		return object;
	}

	private Element write(Document doc, Object object, NodeDefinition node) throws Exception {
		Element element = doc.createElement(node.name);
		for (String name : node.attributes) {
			Object value = value(object, name);
			if (value != null)
				element.setAttribute(name, value.toString());
		}
		for (NodeDefinition listNode : node.children) {
			Element list = doc.createElement(listNode.name);
			for (Object item : (List<?>) value(object, listNode.name))
				list.appendChild(write(doc, item, listNode.children.get(0)));
			element.appendChild(list);
		}
		return element;
	}

	private static Object value(Object object, String name) throws Exception {
		for (Field f : object.getClass().getFields()) {
			if (f.getName().equals(name))
				return f.get(object);
		}
		for (Method m : object.getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase("get" + name) && m.getParameterCount() == 0)
				return m.invoke(object);
		}
		return null;
	}
}
