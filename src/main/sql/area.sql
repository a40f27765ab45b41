-- The area picker's table (raw/area, read by AreaActivity): each row's children have it as
-- PARENT_ID; the first level lists the rows under 1.
CREATE TABLE jyt_area (AREA_ID INTEGER PRIMARY KEY, NAME TEXT NOT NULL, PARENT_ID INTEGER NOT NULL);
INSERT INTO jyt_area VALUES (1, '中国', 0);
INSERT INTO jyt_area VALUES (11, '北京市', 1);
INSERT INTO jyt_area VALUES (31, '上海市', 1);
INSERT INTO jyt_area VALUES (33, '浙江省', 1);
INSERT INTO jyt_area VALUES (44, '广东省', 1);
INSERT INTO jyt_area VALUES (110101, '东城区', 11);
INSERT INTO jyt_area VALUES (110102, '西城区', 11);
INSERT INTO jyt_area VALUES (110105, '朝阳区', 11);
INSERT INTO jyt_area VALUES (110108, '海淀区', 11);
INSERT INTO jyt_area VALUES (310101, '黄浦区', 31);
INSERT INTO jyt_area VALUES (310104, '徐汇区', 31);
INSERT INTO jyt_area VALUES (310115, '浦东新区', 31);
INSERT INTO jyt_area VALUES (3301, '杭州市', 33);
INSERT INTO jyt_area VALUES (3302, '宁波市', 33);
INSERT INTO jyt_area VALUES (330102, '上城区', 3301);
INSERT INTO jyt_area VALUES (330106, '西湖区', 3301);
INSERT INTO jyt_area VALUES (330203, '海曙区', 3302);
INSERT INTO jyt_area VALUES (330212, '鄞州区', 3302);
INSERT INTO jyt_area VALUES (4401, '广州市', 44);
INSERT INTO jyt_area VALUES (4403, '深圳市', 44);
INSERT INTO jyt_area VALUES (440104, '越秀区', 4401);
INSERT INTO jyt_area VALUES (440106, '天河区', 4401);
INSERT INTO jyt_area VALUES (440304, '福田区', 4403);
INSERT INTO jyt_area VALUES (440305, '南山区', 4403);
